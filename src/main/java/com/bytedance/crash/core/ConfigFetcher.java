/*
 * Process-wide singleton that records the most recent config request and counts the requests
 * instead of contacting any server.
 */
package com.bytedance.crash.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the crash SDK's settings. No config server exists here: a fetch keeps the params it was
 * asked with and leaves the defaults in force (every crash type collected).
 */
public final class ConfigFetcher {
    private static final ConfigFetcher INSTANCE = new ConfigFetcher();

    private volatile Map<String, Object> lastParams;
    private volatile int fetchCount;

    private ConfigFetcher() {
    }

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    public synchronized void fetch(Map<String, Object> params) {
        // Copies params so later changes by the caller don't alter lastParams; a null map throws
        // NullPointerException from the HashMap constructor.
        lastParams = new HashMap<>(params);
        // synchronized makes the increment atomic; volatile lets getFetchCount and getLastParams
        // read without taking the lock.
        fetchCount++;
    }

    public Map<String, Object> getLastParams() {
        return lastParams;
    }

    public int getFetchCount() {
        return fetchCount;
    }
}
