/*
 * Reports how long a schema conversion took as a bridge event sent through the BridgeEventSender
 * registered for a bid.
 */
package com.bytedance.ies.bullet.service.schema

import android.net.Uri
import com.bytedance.ies.bullet.service.base.BridgeEvent
import com.bytedance.ies.bullet.service.base.BridgeEventSender
import com.bytedance.ies.bullet.service.base.api.ServiceCenter
import com.bytedance.ies.bullet.service.base.render.UriResourceConfig
import org.json.JSONObject

object SchemaConvertMonitor {
    fun reportSchemaConvert(bid: String, before: Uri?, after: Uri?, type: String, latency: Long) {
        // When before is null, the event uses Uri.EMPTY and the "schema" param becomes "unknown".
        // The latency goes into extras under "duration".
        sendEvent(bid, "bdx_monitor_schema_convert", before ?: Uri.EMPTY, after, JSONObject().apply {
            put("schema", before?.toString() ?: "unknown")
            put("type", type)
        }, JSONObject().apply {
            put("duration", latency)
        })
    }

    private fun sendEvent(
        bid: String?,
        eventName: String,
        schemaUri: Uri,
        realUri: Uri?,
        params: JSONObject,
        extras: JSONObject
    ) {
        // If no sender is registered for this bid, the event is dropped without any error.
        val eventSender = ServiceCenter.instance().getService(bid, BridgeEventSender::class.java) ?: return
        eventSender.sendEvent(
            BridgeEvent(eventName).also {
                it.params = params
                it.extras = extras
                // Without a converted Uri the event is tagged with the schema string as
                // containerId; otherwise it carries a UriResourceConfig built from the converted
                // Uri.
                if (realUri == null) {
                    it.containerId = schemaUri.toString()
                } else {
                    it.config = UriResourceConfig(realUri)
                }
            }
        )
    }
}
