/*
 * Stores one string setting, the native socket value, under the key "native_socket" in a
 * SettingsStorage, and forwards change-listener registration to that same storage. Every method
 * checks for a null storage first; with no storage, the getter returns an empty string and the
 * other methods do nothing.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.InstanceCreator;
import com.bytedance.push.settings.ValueChangedListener;
import com.bytedance.push.settings.storage.SettingsStorage;

public class AliveLocalSettings$$SettingImpl implements AliveLocalSettings {
    private Context context;
    private SettingsStorage storage;
    private final InstanceCreator nullProvider = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    public AliveLocalSettings$$SettingImpl(Context context, SettingsStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    @Override
    public String getNativeSocket() {
        SettingsStorage storage = this.storage;
        // An empty string is returned both when there is no storage and when the key has never
        // been written, so callers cannot tell those two cases apart.
        return (storage == null || !storage.contains("native_socket")) ? "" : this.storage.getString("native_socket");
    }

    @Override
    public void setNativeSocket(String str) {
        SettingsStorage storage = this.storage;
        if (storage != null) {
            SharedPreferences.Editor editor = storage.edit();
            editor.putString("native_socket", str);
            // apply() queues the write rather than committing it synchronously, so the method
            // returns before the value is persisted.
            editor.apply();
        }
    }

    @Override
    public void registerValChanged(Context context, String key, String type, ValueChangedListener listener) {
        SettingsStorage storage = this.storage;
        if (storage != null) {
            storage.registerValChanged(context, key, type, listener);
        }
    }

    @Override
    public void unregisterValChanged(ValueChangedListener listener) {
        SettingsStorage storage = this.storage;
        if (storage != null) {
            storage.unregisterValChanged(listener);
        }
    }
}
