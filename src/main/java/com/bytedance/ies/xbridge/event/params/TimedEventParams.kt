/*
 * Parses the bridge payload for subscribing to an event: a non-empty eventName plus a required
 * numeric timestamp. Parse returns null on any missing or mistyped field.
 */
package com.bytedance.ies.xbridge.event.params

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.XValueType
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.model.params.BaseParams

class TimedEventParams : BaseParams() {

    override fun provideParamList(): List<String> {
        return listOf("eventName", "timestamp")
    }

    companion object Parser {
        fun parse(params: XObject): TimedEventParams? {
            val eventName = params.optString("eventName")
            if (eventName.isEmpty()) {
                return null
            }
            if (!params.hasKey("timestamp")) {
                return null
            }
            val timestampValue = params.getValue("timestamp")!!
            val timestamp = when (timestampValue.getType()) {
                // Int values are read exactly through asInt, while Number values go through
                // asDouble and are truncated. So 12.7 becomes 12, and a string timestamp makes
                // parse return null.
                XValueType.Int -> timestampValue.asInt().toLong()
                XValueType.Number -> timestampValue.asDouble().toLong()
                else -> return null
            }
            return TimedEventParams().apply {
                this.eventName = eventName
                this.timestamp = timestamp
            }
        }
    }

    lateinit var eventName: String
    var timestamp: Long = 0L

}
