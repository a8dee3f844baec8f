/*
 * Base for x.open. handle parses the schema params and fails with -3 and "schema missing" before
 * execute when there is none. It then gives the subclass a callback that forwards at most one
 * answer. The answered flag is shared by both callback methods, so whichever of success and error
 * comes first is sent, and every later call of either is dropped.
 */
package com.bytedance.ies.xbridge.router.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.router.params.OpenSchemaParams

/** Bridge entry for "x.open": opens "schema"; a call without one fails with -3. */
abstract class AbstractOpenSchemaMethod : BaseBridgeMethod() {
    override fun getName() = "x.open"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType(): Class<OpenSchemaParams> = OpenSchemaParams::class.java
    override fun getResultType(): Class<BridgeResult> = BridgeResult::class.java

    abstract fun execute(params: OpenSchemaParams, callback: OpenSchemaCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // The elvis returns from handle after the failure answer, so p is non-null from here on.
        val p = OpenSchemaParams.checkedTransfer(params) ?: return onFailure(callback, -3, "schema missing")
        // An answer is sent once: an error stops a later success of the same call.
        var answered = false
        execute(p, object : OpenSchemaCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                // For example, execute calling onSuccess and then onError sends only the success,
                // and two onSuccess calls send one.
                if (answered) return
                answered = true
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onError(code: Int, msg: String) {
                if (answered) return
                answered = true
                onFailure(callback, code, msg)
            }
        }, type)
    }

    interface OpenSchemaCallback {
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onError(code: Int, msg: String)
    }
}
