package com.bytedance.mivezo.utils.a

import com.bytedance.applog.AppLog
import org.json.JSONObject

/** Raw event sink forwarding to AppLog; [EventTracker] adds listener params before calling it. */
object EventReporter {
    fun onEventV3(event: String) {
        AppLog.onEventV3(event)
    }

    fun onEventV3Params(event: String, params: JSONObject) {
        AppLog.onEventV3(event, params)
    }

    fun onEventV3Map(event: String, params: Map<String, String>) {
        // Converts the map to a JSONObject so map-based callers reach the same AppLog overload as
        // onEventV3Params.
        AppLog.onEventV3(event, JSONObject(params))
    }
}
