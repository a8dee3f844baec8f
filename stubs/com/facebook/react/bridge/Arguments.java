// Stand-in for React Native's Arguments (com.facebook.react.bridge.Arguments): makes the maps native
// code fills for JS, here a plain map in insertion order.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        // This is a plain Java map, while React Native's createMap returns a WritableNativeMap
        // backed by native code.
        return new WritableMap() {
            private final Map<String, Object> values = new LinkedHashMap<>();

            @Override
            public void putInt(String key, int value) {
                values.put(key, value);
            }

            @Override
            public Object get(String key) {
                return values.get(key);
            }

            @Override
            public String toString() {
                return values.toString();
            }
        };
    }
}
