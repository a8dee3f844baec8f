/*
 * Sync or async call mode, which BridgeCallContext reads from each event type.
 */
package com.bytedance.sdk.bridge.model

enum class CallMode {
    SYNC, ASYNC
}
