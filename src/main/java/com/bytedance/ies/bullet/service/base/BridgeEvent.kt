/*
 * Holds one bridge event's name, source container, page URL and JSON payloads. Most fields are
 * mutable, so they can be filled in after construction.
 */
package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.render.ResourceConfig
import org.json.JSONObject

class BridgeEvent(
        var eventName: String,
        var containerId: String? = null,
        var pageUrl: String? = null,
        var params: JSONObject? = null,
        var extras: JSONObject? = null,
        var success: Boolean? = false,
        val extraInfo: JSONObject? = null,
        var options: JSONObject? = null
) {
    /**
     * Set after construction, not through the constructor.
     */
    var bundleName: String? = null
    var config: ResourceConfig? = null
    val callbackId: String = ""

    companion object {}
}
