/*
 * Stores install values as strings in one SharedPreferences file. Writes use apply(), so a
 * following getString sees them immediately.
 */
package com.bytedance.bdinstall.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Storage over one SharedPreferences file. */
public class SpStorage implements Storage {
    private static final String KEY_SSID = "ssid";

    private final SharedPreferences sp;

    public SpStorage(Context context, SharedPreferences sp) {
        this.sp = sp;
    }

    @Override
    public String getString(String key) {
        return sp.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    @Override
    public String syncSsid(String ssid, String fallback) {
        if (!TextUtils.isEmpty(ssid)) {
            putString(KEY_SSID, ssid);
            return ssid;
        }
        String stored = getString(KEY_SSID);
        // With an empty ssid and "s1" stored, the result is "s1". With nothing stored, or an empty
        // stored value, the result is fallback.
        return TextUtils.isEmpty(stored) ? fallback : stored;
    }
}
