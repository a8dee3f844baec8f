/*
 * Bridge method "x.getAPIParams" with private access. It parses the incoming BridgeParams into
 * AppInfoParams and hands them to the subclass's abstract handle with a ResultCallback. When the
 * subclass reports success, the ApiParams result is converted to a map and sent on the bridge
 * callback. Subclasses supply only the data, while conversion and failure reporting stay here.
 */
package com.bytedance.ies.xbridge.method

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.params.AppInfoParams
import com.bytedance.ies.xbridge.method.result.ApiParams

abstract class GetApiParamsMethod : BaseBridgeMethod() {
    override fun getName() = "x.getAPIParams"
    override fun getAccessType() = XBridge.AccessType.PRIVATE

    override fun getParamsType(): Class<AppInfoParams> {
        return AppInfoParams::class.java
    }

    override fun getResultType(): Class<ApiParams> {
        return ApiParams::class.java
    }

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val appInfoParams = AppInfoParams.parse(params)

        // Inside this object, calls that pass the bridge callback as their first argument resolve
        // to the enclosing method's reply helpers, not to ResultCallback's own onSuccess.
        handle(appInfoParams, object : ResultCallback {
            override fun onSuccess(result: ApiParams, msg: String) {
                val map = ApiParams.toMap(result)
                if (map == null) {
                    // -5: the result could not be converted to a map
                    onFailure(callback, -5)
                    return
                }
                onSuccess(callback, map, msg)
            }
        }, type)
    }

    abstract fun handle(params: AppInfoParams, callback: ResultCallback, type: BridgeType)

    interface ResultCallback {
        // msg defaults to empty, so an implementer can report just the result.
        fun onSuccess(result: ApiParams, msg: String = "")
    }
}
