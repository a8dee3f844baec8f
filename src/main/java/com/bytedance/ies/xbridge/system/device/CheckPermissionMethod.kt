/*
 * Routes the "x.checkPermission" bridge call to a subclass and can fail early at two points before
 * the caller's success path. handle converts BridgeParams through PermissionParams.checkedTransfer
 * and stops if that yields null. Otherwise perform runs with an adapter that maps the StatusResult
 * to a map and reports -5 if the mapping yields null. Failures reported by perform pass through
 * with their own code and message.
 */
package com.bytedance.ies.xbridge.system.device

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.system.model.PermissionParams
import com.bytedance.ies.xbridge.system.model.StatusResult

abstract class CheckPermissionMethod : BaseBridgeMethod() {
    override fun getName() = "x.checkPermission"
    override fun getAccessType(): XBridge.AccessType = XBridge.AccessType.PRIVATE
    override fun getParamsType(): Class<PermissionParams> = PermissionParams::class.java
    override fun getResultType(): Class<StatusResult> = StatusResult::class.java

    abstract fun perform(params: PermissionParams, callback: CheckPermissionCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // -3: the params could not be read
        val p =
            PermissionParams.checkedTransfer(params) ?: return onFailure(callback, -3)
        perform(p, object : CheckPermissionCallback {
            override fun onSuccess(result: StatusResult, msg: String) {
                // -5: the result could not be turned into a map
                val resultMap = StatusResult.toMap(result) ?: return onFailure(callback, -5)
                onSuccess(callback, resultMap, msg)
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    interface CheckPermissionCallback {
        /**
         * The empty-string default lets perform report success without a message.
         */
        fun onSuccess(result: StatusResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
