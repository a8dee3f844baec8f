/*
 * Base for the x.getAppInfo bridge method with PROTECT access. It turns the raw XObject into
 * AppInfoParams, passes that to the subclass's typed handle, and adapts the typed Callback2
 * replies back onto the bridge callback. A successful result is converted with
 * AppInfoResult.toMap, while an error's code and message pass through unchanged.
 */
package com.bytedance.ies.xbridge.g.a

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.hostmodels.AppInfoResult
import com.bytedance.ies.xbridge.model.params.AppInfoParams

abstract class AppInfoMethodBase : BaseBridgeMethod() {
    interface Callback2 {
        /**
         * msg defaults to empty, so an implementation may report success with only a result.
         */
        fun onSuccess(result: AppInfoResult, msg: String = "")
        fun onError(code: Int, msg: String)
    }

    private val methodName: String = "x.getAppInfo"
    override fun getName() = methodName

    private val access: XBridge.AccessType = XBridge.AccessType.PROTECT
    override fun getAccessType() = access

    override fun getParamsType(): Class<AppInfoParams> = AppInfoParams::class.java
    override fun getResultType(): Class<AppInfoResult> = AppInfoResult::class.java

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        return handle(AppInfoParams.parse(params), object : Callback2 {
            override fun onSuccess(result: AppInfoResult, msg: String) {
                val data = AppInfoResult.toMap(result)
                if (data == null) {
                    // A result whose toMap gives null is reported as failure code -5 instead of
                    // success.
                    onFailure(callback, -5)
                    return
                }
                onSuccess(callback, data, msg)
            }

            override fun onError(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun handle(params: AppInfoParams, callback: Callback2, type: BridgeType)
}
