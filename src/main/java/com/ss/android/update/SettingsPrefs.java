/*
 * Wraps a named private SharedPreferences file and keeps one wrapper per file name in a static
 * map, so callers share it. Writes go through apply, which makes them visible to readers at once
 * while the disk write happens in the background. The single-argument getInstance uses the file
 * "update_settings.prefs".
 */
package com.ss.android.update;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Updater设置存储。
 */
public class SettingsPrefs {

    private static Map<String, SettingsPrefs> instances = new HashMap<>();

    public static SettingsPrefs getInstance(Context context) {
        return getInstance(context, "update_settings.prefs");
    }

    /**
     * The second lookup inside the class lock keeps two racing threads from creating two wrappers
     * for one name. The first caller's context opens the file, and later contexts are ignored.
     */
    public static SettingsPrefs getInstance(Context context, String name) {
        SettingsPrefs settingsPrefs = instances.get(name);
        if (settingsPrefs == null) {
            synchronized (SettingsPrefs.class) {
                settingsPrefs = instances.get(name);
                if (settingsPrefs == null) {
                    settingsPrefs = new SettingsPrefs(context, name);
                    instances.put(name, settingsPrefs);
                }
            }
        }
        return settingsPrefs;
    }


    private SharedPreferences prefs = null;

    private SettingsPrefs(Context context, String sp) {
        prefs = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Each getter returns the supplied default when the key is absent.
     */
    public boolean getBoolean(String key, Boolean value) {
        return prefs.getBoolean(key, value);
    }

    public int getInt(String key, int value) {
        return prefs.getInt(key, value);
    }

    public long getLong(String key, long value) {
        return prefs.getLong(key, value);
    }

}
