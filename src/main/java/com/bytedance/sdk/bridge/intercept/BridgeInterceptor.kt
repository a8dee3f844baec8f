/*
 * One interceptor step; returning true from intercept stops InterceptorChain at this interceptor.
 */
package com.bytedance.sdk.bridge.intercept

import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.model.BridgeInfo

/**
 * 拦截器
 */
abstract class BridgeInterceptor {
    abstract fun intercept(bridgeInfo: BridgeInfo, bridgeContext: BridgeCallContext): Boolean
}
