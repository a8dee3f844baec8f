/*
 * Passes every event's name, log, filters and extra unchanged to the IApmAgent returned by d_2.a
 * at call time. If that returns null, the event is dropped.
 */
package com.bytedance.ultraman.push

import com.bytedance.news.common.service.manager.d_2
import com.bytedance.push.g.a_2
import com.bytedance.services.apm.api.IApmAgent
import org.json.JSONObject

object ApmEventReporter: a_2 {
    override fun a(eventName: String?, log: JSONObject?, filters: JSONObject?, extra: JSONObject?) {
        val apmAgent = d_2.a(IApmAgent::class.java)
        apmAgent?.monitorEvent(eventName, log, filters, extra)
    }
}
