// Stand-in for the maker's service-manager SDK (not served by any registry): a small service
// locator. The start-up tasks register implementations by interface; callers look them up.
package com.bytedance.news.common.service.manager;

import com.bytedance.news.common.service.manager.lookup.ServiceLookup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, ServiceCreator<?>> CREATORS = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    /**
     * The registered implementation of {@code clazz}: an instance, else one made by its creator
     * (once), else one found by {@link ServiceLookup}; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            synchronized (ServiceManager.class) {
                service = SERVICES.get(clazz);
                if (service == null) {
                    ServiceCreator<?> creator = CREATORS.get(clazz);
                    service = creator != null ? creator.create() : ServiceLookup.getService(clazz);
                    if (service != null) {
                        SERVICES.put(clazz, service);
                    }
                }
            }
        }
        return (T) service;
    }

    /** The short form of {@link #getService}. */
    public static <T> T a(Class<T> clazz) {
        return getService(clazz);
    }

    public static <T> void registerService(Class<T> clazz, T service) {
        SERVICES.put(clazz, service);
    }

    public static <T> void registerService(Class<T> clazz, ServiceCreator<T> creator) {
        SERVICES.remove(clazz);
        CREATORS.put(clazz, creator);
    }

    public static <T> void register(Class<T> clazz, T service) {
        registerService(clazz, service);
    }
}
