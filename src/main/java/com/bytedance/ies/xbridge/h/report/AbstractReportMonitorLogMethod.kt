/*
 * Base class for the x.reportMonitorLog bridge method. It fixes the method's name, PROTECT access
 * level and parameter and result types, builds LogParams from the raw bridge map and passes them
 * to the subclass's handleReportMonitorLog. The subclass reports back through
 * ReportMonitorLogCallback, whose calls are mapped onto the bridge callback.
 */
package com.bytedance.ies.xbridge.h.report

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.params.LogParams
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult

/**
 * bridge('x.reportMonitorLog')
 * 上报监控日志
 */
abstract class AbstractReportMonitorLogMethod : BaseBridgeMethod() {
    override fun getName() = "x.reportMonitorLog"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType() = LogParams::class.java
    override fun getResultType() = BridgeResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        // When LogParams.fromMap returns null, the call fails with code -3 and the subclass is
        // skipped.
        val monitorParams = LogParams.fromMap(params) ?: run {
            onFailure(callback, -3)
            return
        }
        handleReportMonitorLog(
            params = monitorParams,
            callback = object : ReportMonitorLogCallback {
                override fun onSuccess(result: BridgeResult, msg: String) {
                    // The result is converted with BridgeResult.toMap, since the bridge callback
                    // takes a map.
                    onSuccess(callback, BridgeResult.toMap(result), msg)
                }

                override fun onFailure(code: Int, msg: String) {
                    onFailure(callback, code, msg)
                }
            },
            type = type
        )
    }

    abstract fun handleReportMonitorLog(params: LogParams, callback: ReportMonitorLogCallback, type: BridgeType)

    interface ReportMonitorLogCallback {
        // msg defaults to an empty string, so success may be reported without a message.
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
