/*
 * Base of the "x.getUserInfo" bridge method. The bridge-level handle parses the raw BridgeParams
 * into AppInfoParams and passes them to the subclass's typed handle. It also wraps the
 * XBridge.Callback2 in a GetUserInfoCallback. On success the LoginStatusResult is turned into a
 * map before it goes to the bridge, and a failed conversion or a reported error goes to onFailure
 * instead.
 */
package com.bytedance.ies.xbridge.user.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.params.AppInfoParams
import com.bytedance.ies.xbridge.account.LoginStatusResult

/**
 *  读取用户信息sdk 方法基类
 */
abstract class GetUserInfoMethod : BaseBridgeMethod() {
    override fun getName() = "x.getUserInfo"
    override fun getAccessType() = XBridge.AccessType.PRIVATE

    override fun getParamsType(): Class<AppInfoParams> = AppInfoParams::class.java

    override fun getResultType(): Class<LoginStatusResult> = LoginStatusResult::class.java

    interface GetUserInfoCallback {
        /**
         * The empty default lets implementations report success with the result alone, as the host
         * implementation does.
         */
        fun onSuccess(result: LoginStatusResult, msg: String = "")

        fun onError(code: Int, msg: String)
    }

    abstract fun handle(params: AppInfoParams, callback: GetUserInfoCallback, type: BridgeType)

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        handle(AppInfoParams.parse(params), object : GetUserInfoCallback {

            override fun onSuccess(result: LoginStatusResult, msg: String) {
                val resultMap = LoginStatusResult.toMap(result)
                // A result that toMap cannot turn into a map is reported as failure code -5 rather
                // than as success.
                if (resultMap == null) {
                    onFailure(callback, -5)
                } else {
                    this@GetUserInfoMethod.onSuccess(callback, resultMap, msg)
                }
            }

            override fun onError(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }

        }, type)
    }
}
