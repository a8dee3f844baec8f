/*
 * Forwards bridge calls to BridgeManager.resolve; register and resolve both do this, and register
 * discards the result.
 */
package com.bytedance.sdk.bridge.webview.api

import com.bytedance.sdk.bridge.core.BridgeManager
import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.core.result.BridgeResult

object BridgeDispatcher {
    fun register(context: BridgeCallContext) {
        BridgeManager.resolve(context)
    }

    fun resolve(context: BridgeCallContext): BridgeResult =
        BridgeManager.resolve(context)
}
