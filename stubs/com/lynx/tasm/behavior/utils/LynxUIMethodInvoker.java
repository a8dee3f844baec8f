// Stand-in for the Lynx renderer's UI method dispatcher (Lynx, a renderer, not served): runs the
// UI method a page calls by name on an element.
package com.lynx.tasm.behavior.utils;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;

public interface LynxUIMethodInvoker<T> {
    void invoke(T ui, String method, ReadableMap params, Callback callback);
}
