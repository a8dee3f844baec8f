package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService
import org.json.JSONObject

/**
 * Sends bridge callbacks and events, and creates TrackEvent instances for reporting.
 */
interface BridgeEventSender : BulletService {

    /**
     * Sends a callback, if available.
     *
     * @param callbackId a [String] that identifies the callback.
     * @param code [Int] result from container.
     * @param data [JSONObject] data.
     * @param extras [JSONObject] extra data.
     */
    fun sendCallback(callbackId: String, code: Int, data: JSONObject?, extras: JSONObject?)

    /**
     * Fire an event, with JSON event data.
     * @param event [BridgeEvent] that holds the JSON event data.
     */
    fun sendEvent(event: BridgeEvent)

    /**
     * Create a [TrackEvent] that can be used to report.
     */
    fun buildEvent(): TrackEvent
}
