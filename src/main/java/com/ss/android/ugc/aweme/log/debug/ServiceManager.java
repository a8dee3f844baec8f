/*
 * A static map from name to object, shared across threads. register writes to it, get reads from
 * it, and callers cast the result themselves.
 */
package com.ss.android.ugc.aweme.log.debug;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of the player's pluggable services, keyed by name
 * ("sim_player_service_tt", "sim_preload_service_media_loader", "sim_speed_predictor_*", ...).
 * Initializers register an implementation; SimKit and the providers look it up by the same name.
 */
public final class ServiceManager {

    /**
     * ConcurrentHashMap refuses null keys and values, which is why register and get check for null
     * first.
     */
    private static final ConcurrentHashMap<String, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    /**
     * A later registration under the same name replaces the earlier one; a null service removes it.
     */
    public static void register(String name, Object service) {
        // A null name is ignored silently, and nothing is stored or removed.
        if (name == null) {
            return;
        }
        if (service == null) {
            SERVICES.remove(name);
        } else {
            SERVICES.put(name, service);
        }
    }

    /**
     * Null when nothing is registered under the name.
     */
    public static Object get(String name) {
        return name == null ? null : SERVICES.get(name);
    }
}
