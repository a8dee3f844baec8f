// Stand-in for the push SDK's settings storage (maker's SDK, not served by any registry): a
// SharedPreferences file with change listeners per key.
package com.bytedance.push.settings.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.ValueChangedListener;

import java.util.HashMap;
import java.util.Map;

public class SettingsStorage {
    private final SharedPreferences prefs;
    private final Map<ValueChangedListener, SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    public SettingsStorage(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /** The listener hears each later change of the key (type: the value's type name). */
    public synchronized void registerValChanged(Context context, final String key, String type, final ValueChangedListener listener) {
        if (listener == null) return;
        SharedPreferences.OnSharedPreferenceChangeListener l = (p, changed) -> {
            if (key.equals(changed)) listener.onChanged();
        };
        listeners.put(listener, l);
        prefs.registerOnSharedPreferenceChangeListener(l);
    }

    public synchronized void unregisterValChanged(ValueChangedListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener l = listeners.remove(listener);
        if (l != null) prefs.unregisterOnSharedPreferenceChangeListener(l);
    }
}
