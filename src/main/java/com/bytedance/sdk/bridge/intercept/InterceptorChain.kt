/*
 * Asks each interceptor in list order and stops at the first that returns true. The chain returns
 * true when it is empty or when any interceptor claimed the call, and false only when all of them
 * declined.
 */
package com.bytedance.sdk.bridge.intercept

import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.model.BridgeInfo
import java.util.LinkedList

abstract class InterceptorChain {
    private val interceptors: LinkedList<BridgeInterceptor> = LinkedList()

    fun intercept(bridgeInfo: BridgeInfo, bridgeContext: BridgeCallContext): Boolean {
        if (interceptors.isEmpty()) {
            return true
        }
        for (interceptor in interceptors) {
            if (interceptor.intercept(bridgeInfo, bridgeContext)) {
                return true
            }
        }
        return false
    }
}
