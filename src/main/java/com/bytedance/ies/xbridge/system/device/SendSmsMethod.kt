/*
 * Routes the "x.sendSMS" bridge call to a subclass. handle converts BridgeParams into
 * SendSmsParams and returns early if the conversion yields null. Otherwise it calls perform with
 * an adapter that maps a BridgeResult to a map on success and forwards any failure code and
 * message to the caller's XBridge.Callback2.
 */
package com.bytedance.ies.xbridge.system.device

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.system.model.SendSmsParams

abstract class SendSmsMethod : BaseBridgeMethod() {
    override fun getName() = "x.sendSMS"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType(): Class<SendSmsParams> = SendSmsParams::class.java
    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    abstract fun perform(params: SendSmsParams, callback: SendSmsCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // -3: the params could not be read
        val p = SendSmsParams.checkedTransfer(params)
            ?: return onFailure(callback, -3)
        perform(p, object : SendSmsCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                // The map from BridgeResult.toMap is forwarded directly, together with perform's
                // message.
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                // Codes here come from perform itself, so they are separate from the -3 that
                // handle uses for unreadable params.
                onFailure(callback, code, msg)
            }
        }, type)
    }

    interface SendSmsCallback {
        /**
         * Because of the empty default, perform can call onSuccess(result) alone.
         */
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
