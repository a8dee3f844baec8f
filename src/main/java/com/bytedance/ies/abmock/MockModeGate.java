/*
 * Reports mock mode as never off, so resolveByClass uses its Gson path.
 */
package com.bytedance.ies.abmock;

public class MockModeGate {
    public static boolean isMockModeOff() {
        return false;
    }
}
