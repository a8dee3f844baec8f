// Stand-in for the Lynx renderer's map built on the Java side (Lynx, a renderer, not served): the
// result an element hands back to the page through a method callback.
package com.lynx.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> implements ReadableMap {
    public void putString(String name, String value) {
        put(name, value);
    }

    public void putInt(String name, int value) {
        put(name, value);
    }

    public void putBoolean(String name, boolean value) {
        put(name, value);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) get(name);
    }
}
