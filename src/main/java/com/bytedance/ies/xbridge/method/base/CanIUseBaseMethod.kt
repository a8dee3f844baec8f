/*
 * Adapts the raw x.canIUse bridge call to a typed handler. It parses the XObject into
 * MethodParams, lets a subclass compute an AvailabilityResult, and converts that result back into
 * a map for the bridge callback. Parse failure reports code -3, and a result that cannot be
 * converted reports code -5.
 */
package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.f.c.AvailabilityResult
import com.bytedance.ies.xbridge.f.c.MethodParams

abstract class CanIUseBaseMethod : BaseBridgeMethod() {
    override fun getName() = "x.canIUse"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType() = MethodParams::class.java
    override fun getResultType() = AvailabilityResult::class.java

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        // 1. process params
        val methodParams = MethodParams.parse(params)
        if (methodParams == null) {
            onFailure(callback, -3)
            return
        }

        // 2. ResultCallback
        val resultCallback = object : ResultCallback {
            override fun onSuccess(result: AvailabilityResult, msg: String) {
                val resultMap = AvailabilityResult.toMap(result)
                if (resultMap == null) {
                    onFailure(callback, -5)
                } else {
                    onSuccess(callback, resultMap, msg)
                }
            }
        }

        // 3. call
        handle(methodParams, resultCallback, type)
    }

    /**
     * Subclasses receive parsed, non-null params, and the bridge call is answered only through
     * ResultCallback.onSuccess.
     */
    abstract fun handle(params: MethodParams, callback: ResultCallback, type: BridgeType)

    interface ResultCallback {
        fun onSuccess(result: AvailabilityResult, msg: String = "")
    }
}
