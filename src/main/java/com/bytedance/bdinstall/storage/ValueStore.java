/*
 * String key-value access to the stored install ids. What a missing key returns depends on the
 * implementation; SpStorage returns null.
 */
package com.bytedance.bdinstall.storage;

/** Key-value store of the install ids. */
public interface ValueStore {
    String getString(String key);

    void putString(String key, String value);

    /**
     * Keeps ssid when it is not empty and returns it; with an empty ssid returns the stored one
     * (fallback when none is stored).
     */
    String syncSsid(String ssid, String fallback);
}
