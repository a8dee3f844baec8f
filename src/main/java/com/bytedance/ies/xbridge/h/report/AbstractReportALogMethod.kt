/*
 * Base class for the x.reportALog bridge method. It fixes the method's name, PROTECT access level
 * and parameter and result types, converts raw bridge parameters with ReportALogParams.convert and
 * passes the typed parameters to the subclass's handleReportALog. The subclass answers through
 * ReportALogCallback, which this class maps onto the bridge callback.
 */
package com.bytedance.ies.xbridge.h.report

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.log.params.ReportALogParams
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult

/**
 * bridge('x.reportALog')
 * 上报 ALog 日志
 */
abstract class AbstractReportALogMethod : BaseBridgeMethod() {
    override fun getName() = "x.reportALog"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType() = ReportALogParams::class.java
    override fun getResultType() = BridgeResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // A null conversion ends the call with failure code -3 before the subclass sees it.
        val reportParams = ReportALogParams.convert(params) ?: run {
            onFailure(callback, -3)
            return
        }
        handleReportALog(
            params = reportParams,
            callback = object : ReportALogCallback {
                override fun onSuccess(result: BridgeResult, msg: String) {
                    // The typed result is flattened with BridgeResult.toMap before it reaches the
                    // bridge.
                    onSuccess(callback, BridgeResult.toMap(result), msg)
                }

                override fun onFailure(code: Int, msg: String) {
                    onFailure(callback, code, msg)
                }
            },
            type = type
        )
    }

    abstract fun handleReportALog(params: ReportALogParams, callback: ReportALogCallback, type: BridgeType)

    interface ReportALogCallback {
        // msg defaults to an empty string, so success may be reported with just a result.
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
