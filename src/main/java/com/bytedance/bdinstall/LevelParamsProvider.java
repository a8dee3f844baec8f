/*
 * Returns a string-to-string parameter map chosen for a given Level.
 */
package com.bytedance.bdinstall;

import java.util.HashMap;

public interface LevelParamsProvider {
    HashMap<String, String> getParamsForLevel(Level level);
}
