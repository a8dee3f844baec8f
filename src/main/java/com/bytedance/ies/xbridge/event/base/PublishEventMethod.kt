/*
 * Base class for the x.publishEvent bridge method, which is open to public callers. It converts
 * raw bridge input into FullEventParams and hands them to a subclass's execute. When the subclass
 * reports success, the result is converted back to a map for the reply.
 */
package com.bytedance.ies.xbridge.event.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.event.params.FullEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

abstract class PublishEventMethod : BaseBridgeMethod() {
    override fun getName() = "x.publishEvent"

    override fun getParamsType() = FullEventParams::class.java

    override fun getResultType() = BridgeResult::class.java

    override fun getAccessType(): XBridge.AccessType = XBridge.AccessType.PUBLIC

    abstract fun execute(
        params: FullEventParams,
        callback: PublishEventCallback,
        type: BridgeType
    )

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        val securitypt = FullEventParams.Parser.parse(params)
        // Input that cannot be parsed ends the call with code -3, and execute is never reached.
        if (securitypt == null) {
            onFailure(callback, -3)
            return
        }
        execute(securitypt, object : PublishEventCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                // The subclass only sees the typed result; the map form is what goes back through
                // the bridge callback.
                val output = BridgeResult.converter.toMap(result)
                this@PublishEventMethod.onSuccess(callback, output, msg)
            }
        }, type)
    }

    interface PublishEventCallback {
        fun onSuccess(result: BridgeResult, msg: String = "")
    }

}
