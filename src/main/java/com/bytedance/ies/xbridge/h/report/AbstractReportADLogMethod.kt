/*
 * Base class for the x.reportADLog bridge method. It fixes the method's name, PROTECT access level
 * and parameter and result types, converts the raw bridge parameters to ReportADLogParams and
 * passes them to the subclass's handleReportADLog. Outcomes come back through ReportADLogCallback
 * and become success or failure on the bridge callback.
 */
package com.bytedance.ies.xbridge.h.report

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.log.params.ReportADLogParams
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult

/**
 * bridge('x.reportADLog')
 * 上报广告日志
 */
abstract class AbstractReportADLogMethod : BaseBridgeMethod() {
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType() = ReportADLogParams::class.java
    override fun getResultType() = BridgeResult::class.java
    override fun getName() = "x.reportADLog"

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // If conversion yields null, the call fails with code -3 and the subclass is never
        // reached.
        val eventParams = ReportADLogParams.convert(params) ?: run {
            onFailure(callback, -3)
            return
        }
        handleReportADLog(
            params = eventParams,
            callback = object : ReportADLogCallback {
                override fun onSuccess(result: BridgeResult, msg: String) {
                    // BridgeResult.toMap turns the typed result into the map form the bridge
                    // callback takes.
                    onSuccess(callback, BridgeResult.toMap(result), msg)
                }

                override fun onFailure(code: Int, msg: String) {
                    onFailure(callback, code, msg)
                }
            },
            type = type
        )
    }

    abstract fun handleReportADLog(params: ReportADLogParams, callback: ReportADLogCallback, type: BridgeType)

    /**
     * onSuccess has no default message here, so implementers must always pass one.
     */
    interface ReportADLogCallback {
        fun onSuccess(result: BridgeResult, msg: String)
        fun onFailure(code: Int, msg: String)
    }
}
