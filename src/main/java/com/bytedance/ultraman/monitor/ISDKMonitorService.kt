/*
 * Declares a monitoring service. It is initialized with a context, app id, config, domain list and
 * key list, and then reports a status per service and log type.
 */
package com.bytedance.ultraman.monitor

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface ISDKMonitorService : IService {
    fun init(applicationContext: Context?, appId: String?, config: JSONObject?,
             dynamicWhiteDomains: List<String?>?, filterKeys: List<String?>?)

    fun monitorStatusAndDuration(service: String?, logType: String?, status: Int, category: JSONObject?, metric: JSONObject?)
}
