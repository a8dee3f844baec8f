/*
 * Parses the bridge payload for publishing an event: a required non-empty eventName, a required
 * numeric timestamp and an optional params object. Parse returns null instead of throwing when a
 * required field is missing or has the wrong type.
 */
package com.bytedance.ies.xbridge.event.params

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.XValueType
import com.bytedance.ies.xbridge.getObject
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.model.params.BaseParams

class FullEventParams : BaseParams() {

    companion object Parser {
        fun parse(source: XObject): FullEventParams? {
            val eventName = source.optString("eventName")
            if (eventName.isEmpty()) {
                return null
            }
            if (!source.hasKey("timestamp")) {
                return null
            }
            // The non-null assertion relies on hasKey having just confirmed that the key is
            // present.
            val timestampValue = source.getValue("timestamp")!!
            val timestamp = when (timestampValue.getType()) {
                // Both numeric kinds go through asDouble and are truncated toward zero, so 1700.9
                // becomes 1700.
                XValueType.Number -> timestampValue.asDouble().toLong()
                XValueType.Int -> timestampValue.asDouble().toLong()
                else -> return null
            }
            val detail = source.getObject("params")

            return FullEventParams().apply {
                this.eventName = eventName
                this.timestamp = timestamp
                this.params = detail
            }
        }
    }

    override fun provideParamList(): List<String> {
        return listOf("eventName", "timestamp", "params")
    }

    lateinit var eventName: String
    var timestamp: Long = 0L
    var params: XObject? = null
}
