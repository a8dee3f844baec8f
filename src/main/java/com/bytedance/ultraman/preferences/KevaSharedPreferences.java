/*
 * Exposes a Keva repository through the SharedPreferences interface. The first instance configures
 * the shared Keva builder with an application-level context, and each instance then opens a repo
 * by name. Reads delegate directly to the repo. Each editor put writes to Keva immediately, so
 * commit and apply have nothing left to do. Change listeners are wrapped in Keva listeners and
 * tracked in a weak map so they can be unregistered.
 */
package com.bytedance.ultraman.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * SharedPreferences wrapper of keva
 */
public class KevaSharedPreferences implements SharedPreferences {
    private static volatile boolean initialized;

    /**
     * The flag is set inside the class lock before the builder is configured, so later
     * constructions skip the builder entirely.
     */
    private static void initKeva(Context context) {
        if (!initialized) {
            synchronized (KevaSharedPreferences.class) {
                initialized = true;
                KevaBuilder builder = KevaBuilder.getInstance();
                if (context instanceof Application) {
                    // The builder always receives an application-level context, never the caller's
                    // shorter-lived one.
                    builder.setContext(context);
                } else {
                    builder.setContext(context.getApplicationContext());
                }
            }
        }
    }

    final private WeakHashMap<OnSharedPreferenceChangeListener, Keva.OnChangeListener> listenerMap = new WeakHashMap<>();
    Keva keva;

    public KevaSharedPreferences(Context context, String name, int mode) {
        initKeva(context);
        // MODE_MULTI_PROCESS selects repo mode 1; every other mode, including MODE_WORLD_READABLE,
        // opens the repo as MODE_PRIVATE.
        if (mode == Context.MODE_MULTI_PROCESS) {
            keva = Keva.getRepo(name, 1);
        } else {
            keva = Keva.getRepo(name, Context.MODE_PRIVATE);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return keva.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String value = keva.getString(key, defValue);
        // A null stored value falls back to a non-null default.
        if (value == null && defValue != null) {
            return defValue;
        } else {
            return value;
        }
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return keva.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return keva.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return keva.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return keva.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return keva.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return keva.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new KevaEditor(keva);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            // The wrapper reports this SharedPreferences object, not the Keva repo, as the changed
            // source.
            Keva.OnChangeListener listener1 = new Keva.OnChangeListener() {
                @Override
                public void onChanged(Keva keva, String key) {
                    listener.onSharedPreferenceChanged(KevaSharedPreferences.this, key);
                }
            };
            keva.registerChangeListener(listener1);
            // Keys are weak, so entries vanish once the caller drops its listener. Registering the
            // same listener again replaces its stored wrapper in the map.
            listenerMap.put(listener, listener1);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            // The wrapper registered for this listener is looked up and removed from the map so
            // Keva can drop it; an unknown listener yields null here.
            Keva.OnChangeListener listener1 = listenerMap.remove(listener);
            keva.unRegisterChangeListener(listener1);
        }
    }

    /**
     * Every put, remove and clear goes to the repo at once, so changes are visible before commit
     * or apply and cannot be discarded.
     */
    static class KevaEditor implements SharedPreferences.Editor {
        final Keva keva;

        KevaEditor(Keva keva) {
            this.keva = keva;
        }

        @Override
        public boolean commit() {
            // Always reports success because the writes already happened.
            return true;
        }

        @Override
        public void apply() {

        }

        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            keva.storeString(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            keva.storeStringSet(key, values);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            keva.storeInt(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            keva.storeLong(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            keva.storeFloat(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            keva.storeBoolean(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            keva.erase(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            // Clears the whole repo immediately, not only keys written through this editor.
            keva.clear();
            return this;
        }
    }

}
