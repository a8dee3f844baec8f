/*
 * Base class for the public x.unsubscribeEvent bridge method. handle parses the caller's XObject
 * into NamedEventParams and passes them, with a callback, to the subclass's execute. It then turns
 * the BridgeResult reported back into a map for the bridge reply.
 */
package com.bytedance.ies.xbridge.event.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.event.params.NamedEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

abstract class UnsubscribeEventMethod : BaseBridgeMethod() {
    override fun getName() = "x.unsubscribeEvent"

    override fun getParamsType() = NamedEventParams::class.java

    override fun getResultType() = BridgeResult::class.java

    override fun getAccessType(): XBridge.AccessType = XBridge.AccessType.PUBLIC

    abstract fun execute(
        params: NamedEventParams,
        callback: UnsubscribeEventCallback,
        type: BridgeType
    )

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        val securityParams = NamedEventParams.Parser.parse(params)
        // When parsing yields null, the call fails at once with code -3 and the subclass is not
        // invoked.
        if (securityParams == null) {
            onFailure(callback, -3)
            return
        }
        execute(securityParams, object : UnsubscribeEventCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                val output = BridgeResult.converter.toMap(result)
                this@UnsubscribeEventMethod.onSuccess(callback, output, msg)
            }
        }, type)
    }

    interface UnsubscribeEventCallback {
        /**
         * msg may be left out, in which case success is reported with an empty message.
         */
        fun onSuccess(result: BridgeResult, msg: String = "")
    }

}
