/*
 * Handles x.reportALog. It prefixes the message with its code position when one is given and sends
 * it to the log at a matching level. It then always answers success with an empty result.
 */
package com.bytedance.ies.xbridge.h.hostlog

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.h.report.AbstractReportALogMethod
import com.bytedance.ies.xbridge.log.params.ReportALogParams
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ultraman.log.ALog

/** x.reportALog: writes the page's message to the app's ALog at its level, with its code position. */
class ReportALogMethodImpl : AbstractReportALogMethod() {
    override fun handleReportALog(params: ReportALogParams, callback: ReportALogCallback, type: BridgeType) {
        // For example, codePosition "main.js:10" with message "hi" gives "[main.js:10] hi"; a null
        // position leaves the message unchanged.
        val message = params.codePosition?.let { "[$it] ${params.message}" } ?: params.message
        // "verbose" and "debug" share the debug call, and any other level, "info" included, is
        // logged as info.
        when (params.level) {
            "verbose", "debug" -> ALog.d(params.tag, message)
            "warn" -> ALog.w(params.tag, message)
            "error" -> ALog.e(params.tag, message)
            else -> ALog.i(params.tag, message)
        }
        callback.onSuccess(BridgeResult())
    }
}
