/*
 * Routes the "x.allowCaptureScreen" bridge call to a subclass. handle converts the raw
 * BridgeParams with AllowParams.parse and passes the result straight to the abstract perform,
 * together with an adapter callback. That adapter turns a typed BridgeResult into a map, and it
 * passes failure codes through to the caller's XBridge.Callback2. Subclasses only implement
 * perform and report back through the adapter.
 */
package com.bytedance.ies.xbridge.system.device

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.system.model.AllowParams

abstract class AllowCaptureScreenMethod : BaseBridgeMethod() {
    override fun getName() = "x.allowCaptureScreen"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType(): Class<AllowParams> = AllowParams::class.java
    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    abstract fun perform(params: AllowParams, callback: AllowCaptureScreenCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        perform(AllowParams.parse(params), object : AllowCaptureScreenCallback {
            // The three-argument onSuccess and onFailure calls in this adapter don't match the
            // interface's own signatures, so Kotlin resolves them to the enclosing method's
            // overloads instead of recursing.
            override fun onSuccess(result: BridgeResult, msg: String) {
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    interface AllowCaptureScreenCallback {
        /**
         * msg defaults to an empty string, so perform can report success with only the result.
         */
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
