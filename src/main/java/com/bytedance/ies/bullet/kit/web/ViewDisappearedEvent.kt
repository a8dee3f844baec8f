package com.bytedance.ies.bullet.kit.web

import com.bytedance.ies.bullet.core.kit.bridge.JsEvent
import org.json.JSONObject

/**
 * Describes a JS event named "viewDisappeared" whose data is always null, because nothing in the
 * class ever assigns it.
 */
class ViewDisappearedEvent : JsEvent {
    override fun getEventData() = data

    override fun getEventName() = eventName

    private val eventName: String = "viewDisappeared"

    private var data: JSONObject? = null

}
