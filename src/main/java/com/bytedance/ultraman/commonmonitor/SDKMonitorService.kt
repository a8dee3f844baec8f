/*
 * Implements ISDKMonitorService over SDKMonitorUtils. init registers the allow and reject log
 * lists for the aid before the main init call. That call takes a callback which supplies the
 * current session id. monitorStatusAndDuration forwards one event to the object looked up by aid.
 */
package com.bytedance.ultraman.commonmonitor

import android.content.Context
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.framwork.core.sdkmonitor.k
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.monitor.ISDKMonitorService
import org.json.JSONObject

class SDKMonitorService : ISDKMonitorService {

    override fun init(
        context: Context?,
        aid: String?,
        headerInfo: JSONObject?,
        allowLogList: List<String?>?,
        rejectLogList: List<String?>?
    ) {
        if (allowLogList != null) {
            SDKMonitorUtils.a(aid, allowLogList)
        }
        if (rejectLogList != null) {
            SDKMonitorUtils.b(aid, rejectLogList)
        }
        SDKMonitorUtils.a(context, aid, headerInfo, object : k.a_2 {
            override fun a(): String? {
                // The service is looked up on every callback; when it is absent, the session id is
                // null.
                val bdtrackerService = d_2.a(IBdtrackerService::class.java)
                return bdtrackerService?.sessionId
            }
        })
    }

    override fun monitorStatusAndDuration(
        aid: String?,
        serviceName: String?,
        status: Int,
        values: JSONObject?,
        extraValues: JSONObject?
    ) {
        // If the lookup returns null, the event is dropped.
        SDKMonitorUtils.a(aid)
            ?.a(serviceName, status, values, extraValues)
    }

}
