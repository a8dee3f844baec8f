/*
 * Fixes the name, param type, result type and public access of x.subscribeEvent, parses the raw
 * params and hands subclasses a typed callback that can only report success. The success result is
 * turned into a map and sent with code 1 through onSuccess.
 */
package com.bytedance.ies.xbridge.event.base

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.event.params.TimedEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

/**
 * x.subscribeEvent: a page subscribes its container to an event name from a timestamp on. Params
 * TimedEventParams can't parse end the call with code -3.
 */
abstract class BaseWebEventMethod : BaseBridgeMethod() {
    override fun getName() = "x.subscribeEvent"

    override fun getParamsType() = TimedEventParams::class.java

    override fun getResultType() = BridgeResult::class.java

    override fun getAccessType(): XBridge.AccessType = XBridge.AccessType.PUBLIC

    abstract fun execute(params: TimedEventParams, callback: WebEventCallback, type: BridgeType)

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        val eventParams = TimedEventParams.Parser.parse(params) ?: run {
            // Sends {code: -3, msg: ""}, and execute never runs.
            onFailure(callback, -3)
            return
        }
        execute(eventParams, object : WebEventCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                // Qualified with the outer class, since a bare onSuccess here would call this
                // callback's own method again.
                this@BaseWebEventMethod.onSuccess(callback, BridgeResult.converter.toMap(result), msg)
            }
        }, type)
    }

    interface WebEventCallback {
        fun onSuccess(result: BridgeResult, msg: String = "")
    }
}
