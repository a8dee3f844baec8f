// Stand-in for the push SDK's settings framework (maker's SDK, not served by any registry): one
// object per settings interface, over the storage file "push_multi_process_config". An interface
// with a generated X$$SettingImpl(Context, SettingsStorage) class gets that; any other gets an
// answer from the storage: a getter isFooBar/getFooBar reads key foo_bar (unset: false, "" or 0).
package com.bytedance.push.settings;

import android.content.Context;

import com.bytedance.push.settings.storage.SettingsStorage;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class SettingsManager {
    private static final Map<Class<?>, Object> CACHE = new HashMap<>();

    private SettingsManager() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T obtain(Context context, Class<T> cls) {
        Object settings = CACHE.get(cls);
        if (settings == null) {
            SettingsStorage storage = new SettingsStorage(context, "push_multi_process_config");
            try {
                settings = Class.forName(cls.getName() + "$$SettingImpl")
                        .getConstructor(Context.class, SettingsStorage.class).newInstance(context, storage);
            } catch (ReflectiveOperationException e) {
                settings = fromStorage(context, cls, storage);
            }
            CACHE.put(cls, settings);
        }
        return (T) settings;
    }

    private static Object fromStorage(Context context, Class<?> cls, SettingsStorage storage) {
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, method, args) -> {
            String name = method.getName();
            switch (name) {
                case "registerValChanged":
                    storage.registerValChanged((Context) args[0], (String) args[1], (String) args[2], (ValueChangedListener) args[3]);
                    return null;
                case "unregisterValChanged":
                    storage.unregisterValChanged((ValueChangedListener) args[0]);
                    return null;
                case "toString":
                    return cls.getSimpleName();
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    break;
            }
            String key = toKey(name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name);
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return storage.getBoolean(key);
            if (type == String.class) return storage.getString(key);
            if (type == int.class) return storage.contains(key) ? Integer.parseInt(storage.getString(key)) : 0;
            if (type == long.class) return storage.contains(key) ? Long.parseLong(storage.getString(key)) : 0L;
            return null;
        });
    }

    private static String toKey(String camel) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < camel.length(); i++) {
            char c = camel.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) sb.append('_');
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
