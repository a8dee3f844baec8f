/*
 * Routes the "x.makePhoneCall" bridge call to a subclass. handle converts the incoming
 * BridgeParams into PhoneNumberParams and then calls the abstract perform with an adapter
 * callback. When conversion yields null, perform does not run. On success the adapter turns the
 * BridgeResult into a map for the caller's XBridge.Callback2, and on failure it forwards the code
 * and message unchanged.
 */
package com.bytedance.ies.xbridge.system.device

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.system.model.PhoneNumberParams

abstract class MakePhoneCallMethod : BaseBridgeMethod() {

    override fun getName() = "x.makePhoneCall"

    override fun getAccessType() = XBridge.AccessType.PROTECT

    override fun getParamsType(): Class<PhoneNumberParams> = PhoneNumberParams::class.java

    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // -3: the params could not be read
        val p = PhoneNumberParams.checkedTransfer(params)
            ?: return onFailure(callback, -3)
        // A new adapter object is built on each call, so each request keeps its own reference to
        // the caller's callback.
        perform(p, object : MakePhoneCallCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun perform(params: PhoneNumberParams, callback: MakePhoneCallCallback, type: BridgeType)

    interface MakePhoneCallCallback {
        // msg defaults to an empty string, so perform may omit it on success.
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
