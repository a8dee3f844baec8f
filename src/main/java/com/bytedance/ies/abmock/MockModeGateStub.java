/*
 * Static stub check that always returns false, like MockModeGate.
 */
package com.bytedance.ies.abmock;

public class MockModeGateStub {
    public static boolean isMockModeOffStub() {
        return false;
    }
}
