/*
 * Describes a JS event named "pageClosed" whose data is always null, since nothing in the class
 * assigns it.
 */
package com.bytedance.ies.bullet.kit.web

import com.bytedance.ies.bullet.core.kit.bridge.JsEvent
import org.json.JSONObject

class PageClosedEvent : JsEvent {
    override fun getEventData() = data

    override fun getEventName() = eventName

    private val eventName: String = "pageClosed"

    private var data: JSONObject? = null

}
