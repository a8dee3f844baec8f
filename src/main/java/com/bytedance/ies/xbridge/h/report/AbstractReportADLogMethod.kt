package com.bytedance.ies.xbridge.h.report

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.log.params.ReportADLogParams
import com.bytedance.ies.xbridge.method.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult

/**
 * bridge('x.reportADLog')
 * 上报广告日志
 */
abstract class AbstractReportADLogMethod : BaseBridgeMethod() {
    override val accessLevel = XBridge.AccessType.PROTECT
    override val paramsType = ReportADLogParams::class.java
    override val resultType = BridgeResult::class.java
    override val methodName = "x.reportADLog"

    /**
     * Converts the raw bridge params first; if conversion returns null the call ends with code -3
     * and no handler runs.
     */
    override fun invoke(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val eventParams = ReportADLogParams.convert(params) ?: run {
            invokeError(callback, -3)
            return
        }
        // The subclass reports through this adapter, so its onSuccess and onFailure become the
        // bridge's success and error replies.
        handleReportADLog(
            params = eventParams,
            callback = object : ReportADLogCallback {
                override fun onSuccess(result: BridgeResult, msg: String) {
                    invokeSuccess(callback, BridgeResult.toMap(result), msg)
                }

                override fun onFailure(code: Int, msg: String) {
                    invokeError(callback, code, msg)
                }
            },
            type = type
        )
    }

    /**
     * Implementations must eventually call exactly one of the callback methods, or the caller gets
     * no reply.
     */
    abstract fun handleReportADLog(params: ReportADLogParams, callback: ReportADLogCallback, type: BridgeType)

    interface ReportADLogCallback {
        fun onSuccess(result: BridgeResult, msg: String)
        fun onFailure(code: Int, msg: String)
    }
}
