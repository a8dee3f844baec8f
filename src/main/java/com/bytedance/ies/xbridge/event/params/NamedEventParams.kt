/*
 * Parses a payload holding only an event name; parse yields null when optString gives an empty
 * eventName.
 */
package com.bytedance.ies.xbridge.event.params

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.model.params.BaseParams

class NamedEventParams : BaseParams() {

    override fun provideParamList(): List<String> {
        return listOf("eventName")
    }

    companion object Parser {
        fun parse(params: XObject): NamedEventParams? {
            val eventName = params.optString("eventName")
            if (eventName.isEmpty()) {
                return null
            }
            return NamedEventParams().apply {
                this.eventName = eventName
            }
        }
    }

    /**
     * Set only by parse; reading it on an instance built any other way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventName: String
}
