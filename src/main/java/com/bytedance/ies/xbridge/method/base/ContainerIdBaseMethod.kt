/*
 * Adapts the raw x.getContainerID bridge call to a typed handler. Params are parsed into
 * AppInfoParams, and a subclass produces either a ContainerIdResult or a failure. The outcome is
 * then relayed to the bridge callback. Unlike x.canIUse, it is declared PUBLIC and does not reject
 * the call when parsing fails.
 */
package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.f.c.ContainerIdResult
import com.bytedance.ies.xbridge.model.params.AppInfoParams

abstract class ContainerIdBaseMethod : BaseBridgeMethod() {
    override fun getName() = "x.getContainerID"
    override fun getAccessType() = XBridge.AccessType.PUBLIC
    override fun getParamsType() = AppInfoParams::class.java
    override fun getResultType() = ContainerIdResult::class.java

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        // The parse result is not checked, so a null is handed to the subclass, which must cope
        // with missing params.
        val appInfoParams = AppInfoParams.parse(params)

        // 1. result callback
        val resultCallback = object : ContainerIdCallback {
            override fun onSuccess(result: ContainerIdResult, msg: String) {
                val resultMap = ContainerIdResult.toMap(result)
                if (resultMap == null) {
                    // A result that cannot be turned into a map is reported as code -5.
                    onFailure(callback, -5)
                } else {
                    onSuccess(callback, resultMap, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // Failure codes and messages from the subclass pass through unchanged.
                onFailure(callback, code, msg)
            }
        }

        // 2. call
        handle(appInfoParams, resultCallback, type)
    }

    abstract fun handle(params: AppInfoParams?, callback: ContainerIdCallback, type: BridgeType)

    interface ContainerIdCallback {
        fun onSuccess(result: ContainerIdResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
