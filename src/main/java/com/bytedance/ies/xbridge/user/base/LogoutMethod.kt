/*
 * Base of the "x.logout" bridge method. The bridge-level handle builds ContextArgs from the raw
 * BridgeParams and calls the subclass's typed handle with a LogoutCallback that forwards errors to
 * onFailure.
 */
package com.bytedance.ies.xbridge.user.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.account.ContextArgs
import com.bytedance.ies.xbridge.account.EmptyStatusResult

/**
 * 退出登录
 */
abstract class LogoutMethod : BaseBridgeMethod() {
    override fun getName() = "x.logout"

    override fun getAccessType() = XBridge.AccessType.PRIVATE

    override fun getParamsType(): Class<ContextArgs> = ContextArgs::class.java

    override fun getResultType() = EmptyStatusResult::class.java

    /**
     * Only an error path is declared, so this wrapper never calls onSuccess on the bridge and only
     * errors are forwarded.
     */
    interface LogoutCallback {
        fun onError(code: Int, msg: String)
    }

    abstract fun handle(params: ContextArgs, callback: LogoutCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        handle(ContextArgs.create(params), object : LogoutCallback {
            override fun onError(code: Int, msg: String) {
                // Named arguments pass the code and message through unchanged.
                onFailure(callback, code = code, msg = msg)
            }
        }, type)
    }
}
