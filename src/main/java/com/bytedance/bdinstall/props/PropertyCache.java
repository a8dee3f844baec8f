/*
 * Process-wide memo over SystemPropertyReader: each key is read once and the value is reused for
 * later calls.
 */
package com.bytedance.bdinstall.props;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyCache {
    private static final SystemPropertyReader reader = new SystemPropertyReader();
    private static final Map<String, Object> cache = new ConcurrentHashMap();

    public PropertyCache() {
    }

    public static Object getCached(String key) throws IllegalArgumentException {
        Object value = cache.get(key);
        // Only non-null results are stored, so a null read is retried on every call, while the
        // reader's "" fallback is cached like any other value.
        if (value != null) {
            return value;
        } else {
            value = reader.getProperty(key);
            if (value != null) {
                cache.put(key, value);
            }

            return value;
        }
    }
}
