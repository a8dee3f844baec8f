// Stand-in for React Native's MapBuilder (com.facebook.react.common.MapBuilder): small maps built
// from key/value pairs, in the order given.
package com.facebook.react.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    public static <K, V> Map<K, V> of(K k1, V v1) {
        // The pairs keep insertion order here, while React Native's MapBuilder puts them in a
        // HashMap.
        Map<K, V> map = new LinkedHashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2) {
        Map<K, V> map = of(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
