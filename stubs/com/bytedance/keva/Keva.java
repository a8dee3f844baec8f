// Stand-in for the Keva key-value store (maker's SDK, not served by any registry): each named
// repo is an Android SharedPreferences file; stores are applied at once, listeners hear changes.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Keva {
    public interface OnChangeListener {
        void onChanged(Keva keva, String key);
    }

    private static final Map<String, Keva> REPOS = new HashMap<>();

    private final String name;
    private final SharedPreferences prefs;
    private final CopyOnWriteArrayList<OnChangeListener> listeners = new CopyOnWriteArrayList<>();

    private Keva(String name, SharedPreferences prefs) {
        this.name = name;
        this.prefs = prefs;
    }

    public static Keva getRepo(String name) {
        return getRepo(name, Context.MODE_PRIVATE);
    }

    /** mode 1 (multi-process) is kept as a plain private file here: there is one process. */
    public static Keva getRepo(String name, int mode) {
        return open(KevaBuilder.getInstance().getContext(), name);
    }

    /** A repo over the SharedPreferences file of that name, opened with the given context. */
    public static Keva getRepoFromSp(Context context, String name, int mode) {
        if (context != null) {
            KevaBuilder.getInstance().setContext(context);
        }
        return open(KevaBuilder.getInstance().getContext(), name);
    }

    private static Keva open(Context context, String name) {
        if (context == null) {
            throw new IllegalStateException("Keva: KevaBuilder.getInstance().setContext(...) has not been called");
        }
        synchronized (REPOS) {
            Keva keva = REPOS.get(name);
            if (keva == null) {
                keva = new Keva(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
                REPOS.put(name, keva);
            }
            return keva;
        }
    }

    public String getName() {
        return name;
    }

    public Map<String, ?> getAll() {
        return new HashMap<>(prefs.getAll());
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        try {
            Set<String> set = prefs.getStringSet(key, null);
            return set == null ? defValue : new HashSet<>(set);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** An ordered string array, kept as a JSON array string (order and duplicates kept). */
    public String[] getStringArray(String key, String[] defValue) {
        String json = getString(key, null);
        if (json == null) {
            return defValue;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.getString(i);
            }
            return result;
        } catch (org.json.JSONException e) {
            return defValue;
        }
    }

    public void storeStringArray(String key, String[] value) {
        if (value == null) {
            erase(key);
            return;
        }
        org.json.JSONArray array = new org.json.JSONArray();
        for (String item : value) {
            array.put(item);
        }
        storeString(key, array.toString());
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public float getFloat(String key, float defValue) {
        try {
            return prefs.getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void storeString(String key, String value) {
        if (value == null) {
            erase(key);
            return;
        }
        prefs.edit().putString(key, value).apply();
        notifyChanged(key);
    }

    public void storeStringSet(String key, Set<String> value) {
        if (value == null) {
            erase(key);
            return;
        }
        prefs.edit().putStringSet(key, new HashSet<>(value)).apply();
        notifyChanged(key);
    }

    public void storeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        notifyChanged(key);
    }

    public void storeLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        notifyChanged(key);
    }

    public void storeFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        notifyChanged(key);
    }

    public void storeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        notifyChanged(key);
    }

    public void erase(String key) {
        prefs.edit().remove(key).apply();
        notifyChanged(key);
    }

    public void clear() {
        Set<String> keys = new HashSet<>(prefs.getAll().keySet());
        prefs.edit().clear().apply();
        for (String key : keys) {
            notifyChanged(key);
        }
    }

    public void registerChangeListener(OnChangeListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unRegisterChangeListener(OnChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private void notifyChanged(String key) {
        for (OnChangeListener listener : listeners) {
            listener.onChanged(this, key);
        }
    }
}
