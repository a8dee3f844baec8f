/*
 * An event pushed from native code to the page; its data may be null.
 */
package com.bytedance.ies.bullet.core.kit.bridge

import org.json.JSONObject

/** An event the container sends its page (name and optional data). */
interface JsEvent {
    fun getEventName(): String
    fun getEventData(): JSONObject?
}
