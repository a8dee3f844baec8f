/*
 * Without overrides, every params lookup returns null whatever key or default value is passed,
 * while isEnabled returns true. Callers must therefore null-check each returned map.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import java.util.HashMap;

public interface PlayerOptions {
	default HashMap<String, Object> getParams(String key) {
		return null;
	}

	default HashMap<String, Object> getIntParams(String key, int defaultValue) {
		return null;
	}

	default HashMap<String, Object> getFlagParams(String key, boolean defaultValue) {
		return null;
	}

	default boolean isEnabled() {
		return true;
	}

	default HashMap<String, Object> getStringParams(String key) {
		return null;
	}

	default HashMap<String, Object> getLongParams(String key) {
		return null;
	}

	default HashMap<String, Object> getNestedParams(String key) {
		return null;
	}
}
