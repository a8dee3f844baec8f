package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * Resolves a text for a given media entity.
 */
public interface Resolver {
	/**
	 * Null means no text could be resolved.
	 */
	default String resolveText(PlayerMedia media) {
		return null;
	}
}
