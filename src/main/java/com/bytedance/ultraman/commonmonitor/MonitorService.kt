/*
 * Implements IMonitorService by passing SLA reports, API error reports and log-type switch queries
 * straight to b_2. The ext argument is dropped in both report calls. Any Throwable from those
 * calls is logged through ALog under the ttnet tag and does not reach the caller.
 */
package com.bytedance.ultraman.commonmonitor

import com.bytedance.framwork.core.a.b_2
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.IMonitorService
import org.json.JSONObject

class MonitorService : IMonitorService {

    override fun monitorSLA(
        appId: Long,
        ownerId: Long,
        commonServiceName: String?,
        status: String?,
        errorCode: String?,
        duration: Int,
        ext: Int,
        extra: JSONObject?
    ) {
        try {
            b_2.a(
                appId,
                ownerId,
                commonServiceName,
                status,
                errorCode,
                duration,
                extra
            )
        } catch (e: Throwable) {
            (ALog.d("ttnet", "ttnet monitor", e))
        }

    }

    override fun monitorApiError(
        appId: Long,
        ownerId: Long,
        scope: String?,
        apiName: String?,
        resultType: String?,
        numberCode: Int,
        ext: Int,
        extra: JSONObject?
    ) {
        try {
            b_2.b(
                appId,
                ownerId,
                scope,
                apiName,
                resultType,
                numberCode,
                extra
            )
        } catch (e: Throwable) {
            (ALog.d("ttnet", "ttnet monitor", e))
        }

    }

    /**
     * Unlike the report methods, this call has no try/catch, so an exception from b_2.a reaches
     * the caller.
     */
    override fun getLogTypeSwitch(logType: String?): Boolean {
        return b_2.a(logType)
    }
}
