// Stand-in for the Lynx renderer's read-only params map (Lynx, a renderer, not served): the params
// of a page's UI method call.
package com.lynx.react.bridge;

public interface ReadableMap {
    boolean getBoolean(String name);
}
