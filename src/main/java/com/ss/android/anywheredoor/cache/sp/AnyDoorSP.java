/*
 * Keeps one process-wide instance over a private preferences file opened from the application
 * context, so an Activity passed in is never held. put picks the typed setter by the value's class
 * and writes asynchronously with apply; get reads the whole map and checks the stored type against
 * the default.
 */
package com.ss.android.anywheredoor.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

/** AnyDoor's own SharedPreferences file; values are written by their type. */
public class AnyDoorSP {
    private static final String SP_NAME = "anywhere_door_sp";
    private static volatile AnyDoorSP instance;
    private final SharedPreferences sp;

    private AnyDoorSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AnyDoorSP getInstance(Context context) {
        if (instance == null) {
            synchronized (AnyDoorSP.class) {
                if (instance == null) {
                    instance = new AnyDoorSP(context);
                }
            }
        }
        return instance;
    }

    /** A null value removes the key; other types than the plain ones are stored as text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles and other types become text: put("k", 1.5) stores "1.5", so a later get("k",
            // 0.0) returns 0.0, since a String is not a Double.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** The stored value, or def when absent or stored with another type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = sp.getAll().get(key);
        if (value == null) {
            return def;
        }
        // With a null def no check is made, and a wrong type fails only where the caller uses the
        // result.
        if (def != null && !def.getClass().isInstance(value)) {
            return def;
        }
        return (T) value;
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
