/*
 * Declares a monitoring service contract. Callers report API errors or SLA samples with timing,
 * URL, IP, trace code and status fields, and can ask whether a given log type is enabled.
 */
package com.bytedance.ultraman.monitor

import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface IMonitorService : IService {
    fun monitorApiError(duration: Long, sendTime: Long, url: String?, ip: String?, traceCode: String?, status: Int, customSla: Int,
                        logExtra: JSONObject?)

    fun monitorSLA(duration: Long, sendTime: Long, url: String?, ip: String?, traceCode: String?, status: Int, customSla: Int, logExtra: JSONObject?)

    fun getLogTypeSwitch(logType: String?): Boolean
}
