// Stand-in for the APM SDK core's service registry (maker's monitor SDK, not served): each service is
// created by its creator on first lookup and kept.
package com.bytedance.apmcore.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, ServiceCreator<?>> CREATORS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static void registerService(Class<?> clazz, ServiceCreator<?> creator) {
        CREATORS.put(clazz, creator);
        INSTANCES.remove(clazz);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            ServiceCreator<?> creator = CREATORS.get(clazz);
            instance = creator == null ? null : creator.create();
            if (instance != null) {
                INSTANCES.put(clazz, instance);
            }
        }
        return (T) instance;
    }
}
