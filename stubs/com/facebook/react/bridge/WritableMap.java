// Stand-in for React Native's WritableMap (com.facebook.react.bridge.WritableMap): the map of values
// a native event carries to JS.
package com.facebook.react.bridge;

public interface WritableMap {
    void putInt(String key, int value);

    Object get(String key);
}
