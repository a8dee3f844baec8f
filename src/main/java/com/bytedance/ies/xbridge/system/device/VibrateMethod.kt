/*
 * Routes the "x.vibrate" bridge call to a subclass. handle converts BridgeParams into
 * VibrateParams, stops if the result is null, and otherwise calls perform with an adapter that
 * reports back to the caller's XBridge.Callback2. The callback places its defaults differently
 * from the sibling methods: onSuccess requires a message, while onFailure can be called with no
 * arguments.
 */
package com.bytedance.ies.xbridge.system.device

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.system.model.VibrateParams

abstract class VibrateMethod : BaseBridgeMethod() {

    override fun getName() = "x.vibrate"

    override fun getAccessType() = XBridge.AccessType.PROTECT

    override fun getParamsType(): Class<VibrateParams> = VibrateParams::class.java

    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // -3: the params could not be read
        val p = VibrateParams.checkedTransfer(params)
            ?: return onFailure(callback, -3)
        perform(p, object : VibrateCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                // The BridgeResult is turned into a map before it reaches the caller, and
                // perform's message travels with it.
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun perform(params: VibrateParams, callback: VibrateCallback, type: BridgeType)

    interface VibrateCallback {
        fun onSuccess(result: BridgeResult, msg: String)
        // With both defaults, a bare onFailure() reports code 0 and an empty message, and the
        // adapter in handle forwards these unchanged.
        fun onFailure(code: Int = 0, msg: String = "")
    }
}
