/*
 * Base for the x.getSettings bridge method with PROTECT access, mirroring the app-info base. Raw
 * XObject parameters are converted to SettingsParams, the subclass does the work through a typed
 * Callback2, and its replies are mapped back onto the bridge callback.
 */
package com.bytedance.ies.xbridge.g.a

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.hostmodels.SettingsParams
import com.bytedance.ies.xbridge.hostmodels.SettingsResult

abstract class SettingsMethodBase : BaseBridgeMethod() {
    interface Callback2 {
        fun onSuccess(result: SettingsResult, msg: String = "")
        fun onError(code: Int, msg: String)
    }

    private val methodName: String = "x.getSettings"
    override fun getName() = methodName

    private val access: XBridge.AccessType = XBridge.AccessType.PROTECT
    override fun getAccessType() = access

    override fun getParamsType(): Class<SettingsParams> = SettingsParams::class.java
    override fun getResultType(): Class<SettingsResult> = SettingsResult::class.java

    override fun handle(params: XObject, callback: XBridge.Callback2, type: BridgeType) {
        val model = SettingsParams.fromParams(params)
        // Parameters that SettingsParams.fromParams cannot build end the call with failure code -3
        // before the subclass handle runs.
        if (model == null) {
            onFailure(callback, -3)
            return
        }
        handle(model, object : Callback2 {
            override fun onSuccess(result: SettingsResult, msg: String) {
                val data = SettingsResult.toMap(result)
                // Code -5 marks a result that SettingsResult.toMap cannot convert, which keeps it
                // distinct from the -3 used for bad input.
                if (data == null) {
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

    abstract fun handle(params: SettingsParams, callback: Callback2, type: BridgeType)
}
