/*
 * Typed wrapper over a private SharedPreferences file named "SpeechSDK", whose generic putValue
 * and getValue dispatch on the runtime type of the value or default. Reads can come from
 * Settings.Global instead when useSystem is set, while writes always go to the preferences file.
 * Each write opens its own editor and uses apply, so it reaches disk asynchronously but later
 * reads in the same process see it at once.
 */
package com.q.b.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.q.b.a.logging.DefaultLogger

open class SpeechPrefs(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("SpeechSDK", Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    fun <T> putValue(key: String, value: T) {
        // The type is taken from the runtime value, so a null value or any unlisted type throws
        // RuntimeException.
        when (value) {
            is Boolean -> putBoolean2(key, value)
            is Float -> putFloat2(key, value)
            is Int -> putInt2(key, value)
            is Long -> putLong2(key, value)
            is String -> putString2(key, value)
            is Set<*> -> putStringSet2(key, value as Set<String>)
            else -> throw RuntimeException("put unknown type of $value with key[$key]")
        }
    }

    /**
     * The default chooses both the stored type and the fallback; a null default matches no branch
     * and throws.
     */
    fun <T> getValue(key: String, default: T, useSystem: Boolean): T {
        return when (default)  {
            is Boolean -> {
                // The system path reads an int and is true only for 1, ignoring the default: a
                // missing setting or a value of 2 both give false.
                if (useSystem) {
                    (Settings.Global.getInt(context.contentResolver, key, 0) == 1) as T
                } else {
                    getBoolean(key, default) as T
                }
            }
            is Int -> {
                if (useSystem) {
                    Settings.Global.getInt(context.contentResolver, key, default) as T
                } else {
                    getInt(key, default) as T
                }
            }
            is Long -> {
                if (useSystem) {
                    Settings.Global.getLong(context.contentResolver, key, default) as T
                } else {
                    getLong(key, default) as T
                }
            }
            is Float -> {
                if (useSystem) {
                    Settings.Global.getFloat(context.contentResolver, key, default) as T
                } else {
                    getFloat(key, default) as T
                }
            }
            is String -> {
                // A missing global string falls back to the default.
                if (useSystem) {
                    (Settings.Global.getString(context.contentResolver, key) ?: default) as T
                } else {
                    getString(key, default) as T
                }
            }
            is Set<*> -> {
                if (useSystem) {
                    // Settings.Global has no set type, so the default is returned after logging an
                    // error.
                    DefaultLogger.error("SpWrapper", "setting don't support set<String> for $key")
                    default as T
                } else {
                    getStringSet(key, default as MutableSet<String>) as T
                }
            }
            else -> throw RuntimeException("get unknown type of $default with key[$key]")
        }
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return prefs.getBoolean(key, value)
    }

    fun getFloat(key: String, value: Float): Float {
        return prefs.getFloat(key, value)
    }

    fun getInt(key: String, value: Int): Int {
        return prefs.getInt(key, value)
    }

    fun getLong(key: String, value: Long): Long {
        return prefs.getLong(key, value)
    }

    fun getString(key: String, value: String?): String? {
        return prefs.getString(key, value)
    }

    fun getStringSet(key: String, value: MutableSet<String>?): MutableSet<String>? {
        return prefs.getStringSet(key, value)
    }

    /**
     * Each writer stores a single key with its own apply, so several keys written this way make
     * one apply call per key.
     */
    fun putBoolean2(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putFloat2(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun putInt2(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong2(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putString2(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun putStringSet2(key: String, value: Set<String>) {
        prefs.edit().putStringSet(key, value).apply()
    }
}
