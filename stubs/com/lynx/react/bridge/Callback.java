// Stand-in for the Lynx renderer's method callback (Lynx, a renderer, not served): answers a page's
// UI method call (first argument the code, 0 = success).
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
