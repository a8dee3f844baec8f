/*
 * Single-method callback; onClosed carries no data, only the event.
 */
package com.bytedance.rpc.transport;

public interface StreamClosedCallback {
    void onClosed();
}
