/*
 * Base for x.close. handle builds CloseViewParams from the raw params and calls the subclass's
 * execute. It wraps the bridge's Callback2 so the subclass answers with a typed BridgeResult or an
 * error code. handle itself never fails a call before execute runs; any refusal comes from the
 * subclass through onError.
 */
package com.bytedance.ies.xbridge.router.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.router.params.CloseViewParams

/** Bridge entry for "x.close": closes the page (or the container named by "containerID"). */
abstract class AbstractCloseViewMethod : BaseBridgeMethod() {
    override fun getName() = "x.close"
    override fun getAccessType() = XBridge.AccessType.PUBLIC
    override fun getParamsType(): Class<CloseViewParams> = CloseViewParams::class.java
    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    abstract fun execute(params: CloseViewParams, callback: CloseViewCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // onSuccess sends BridgeResult.toMap of the result, an empty map for any result. onError
        // passes the code and message straight to onFailure.
        execute(CloseViewParams.fromParams(params), object : CloseViewCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onError(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    interface CloseViewCallback {
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onError(code: Int, msg: String)
    }
}
