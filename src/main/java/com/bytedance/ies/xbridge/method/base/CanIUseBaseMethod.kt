package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.core.BaseBridgeMethod
import com.bytedance.ies.xbridge.f.c.AvailabilityResult
import com.bytedance.ies.xbridge.f.c.MethodParams

abstract class CanIUseBaseMethod : BaseBridgeMethod() {
    override val name = "x.canIUse"
    override val accessType = XBridge.AccessType.PROTECT
    override val paramsType = MethodParams::class.java
    override val resultType = AvailabilityResult::class.java

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        // 1. process params
        val methodParams = MethodParams.parse(params)
        if (methodParams == null) {
            // Code -3 is returned when the params cannot be parsed; the subclass handle is never
            // reached.
            sendFailure(callback, -3)
            return
        }

        // 2. ResultCallback
        val resultCallback = object : ResultCallback {
            override fun onSuccess(result: AvailabilityResult, msg: String) {
                val resultMap = AvailabilityResult.toMap(result)
                // Code -5 reports a result that could not be converted to a map for the bridge.
                if (resultMap == null) {
                    sendFailure(callback, -5)
                } else {
                    sendSuccess(callback, resultMap, msg)
                }
            }
        }

        // 3. call
        handle(methodParams, resultCallback, type)
    }

    abstract fun handle(params: MethodParams, callback: ResultCallback, type: BridgeType)

    interface ResultCallback {
        fun onSuccess(result: AvailabilityResult, msg: String = "")
    }
}
