/*
 * Base of the "x.login" bridge method, with PROTECT access. The bridge-level handle builds a
 * ContextParam from the raw BridgeParams, runs the subclass's typed handle, and adapts its
 * LoginCallback to the XBridge.Callback2. A StatusResult is sent to the bridge as a map on
 * success, while a null map or a reported error becomes onFailure.
 */
package com.bytedance.ies.xbridge.user.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.account.ContextParam
import com.bytedance.ies.xbridge.account.StatusResult

/**
 * 拉起登录时期sdk方法基类
 */
abstract class LoginMethod2 : BaseBridgeMethod() {
    override fun getName() = "x.login"

    override fun getAccessType() = XBridge.AccessType.PROTECT

    override fun getParamsType(): Class<ContextParam> = ContextParam::class.java

    override fun getResultType(): Class<StatusResult> = StatusResult::class.java

    interface LoginCallback {
        fun onSuccess(result: StatusResult, msg: String = "")

        fun onError(code: Int, msg: String)
    }

    abstract fun handle(params: ContextParam, callback: LoginCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        handle(ContextParam.create(params), object : LoginCallback {
            override fun onSuccess(result: StatusResult, msg: String) {
                val resultMap = StatusResult.toMap(result)
                // A null map from toMap is reported as failure code -5, the same code the
                // user-info method uses.
                if (resultMap == null) {
                    onFailure(callback, -5)
                } else {
                    // The label picks the bridge method's onSuccess rather than this callback
                    // object's own.
                    this@LoginMethod2.onSuccess(callback, resultMap, msg)
                }
            }

            override fun onError(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }

        }, type)
    }
}
