/*
 * Handles the x.reportMonitorLog bridge call. It checks that service_monitor logs carry a service
 * name, then builds a JSON object from the status, the value and, when present, the service. It
 * hands that object off with the log type and reports success to the caller.
 */
package com.bytedance.ies.xbridge.h.hostlog

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.params.LogParams
import com.bytedance.ies.xbridge.h.report.AbstractReportMonitorLogMethod
import com.bytedance.ies.xbridge.h.report.AbstractReportMonitorLogMethod.ReportMonitorLogCallback
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.utils.XReadableJSONUtils
import org.json.JSONException
import org.json.JSONObject

class ReportMonitorLogMethodImpl : AbstractReportMonitorLogMethod() {
    override fun handleReportMonitorLog(params: LogParams, callback: ReportMonitorLogCallback, type: BridgeType) {
        val logType: String = params.logType
        val service: String = params.service
        // Only service_monitor needs a service: logType "service_monitor" with service "" fails
        // with -3, while any other log type with an empty service goes on.
        if ("service_monitor" == logType && service.isEmpty()) {
            callback.onFailure(-3, "service is required while log_type=$logType")
            return
        }
        val json = JSONObject()
        val status: Int = params.status
        json.put("status", status)
        val value: BridgeParams = params.value
        json.put("value", XReadableJSONUtils.xReadableMapToJSONObject(value))
        sendMonitorEvent(logType, service, json)
        callback.onSuccess(BridgeResult())
    }

    private fun sendMonitorEvent(logType: String, service: String, jsonObject: JSONObject) {
        try {
            // An empty service adds no "service" key; a JSONException here is printed, and the
            // hand-off below still happens.
            if (service.isNotEmpty()) {
                jsonObject.put("service", service)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        com.bytedance.framwork.core.a.b_2.a(logType, jsonObject)
    }
}
