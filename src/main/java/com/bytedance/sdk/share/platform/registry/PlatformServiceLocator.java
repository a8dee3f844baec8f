/*
 * Keeps one service per interface class in a concurrent map. register ignores null services and
 * replaces any earlier entry, and find returns the stored instance cast to the requested type, or
 * null when none is registered.
 */
package com.bytedance.sdk.share.platform.registry;

import com.bytedance.sdk.share.platform.api.PlatformTag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformServiceLocator {

    private static Map<Class, PlatformTag> services = new ConcurrentHashMap<>();

    public static <T extends PlatformTag> void register(Class<T> clazz, PlatformTag service) {
        if (service != null) {
            services.put(clazz, service);
        }
    }

    public static <T extends PlatformTag> T find(Class<T> tClass) {
        final T v = (T)services.get(tClass);
        return v;
    }


}
