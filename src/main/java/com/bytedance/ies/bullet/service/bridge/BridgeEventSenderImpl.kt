/*
 * Delivers bridge results and events: callbacks go straight to the result callback, and events go
 * to the web container found in the page's services.
 */
package com.bytedance.ies.bullet.service.bridge

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.service.base.BridgeEvent
import com.bytedance.ies.bullet.service.base.BridgeEventSender
import com.bytedance.ies.bullet.service.base.ResultCallback
import com.bytedance.ies.bullet.service.base.TrackEvent
import org.json.JSONObject

/**
 * Callbacks go to [eventHandler]; events to the page of [bridgeContext] (the services of the
 * page, where its web container is), none when the page has no container (any more).
 */
class BridgeEventSenderImpl(
    private val eventHandler: ResultCallback,
    private val bridgeContext: ServiceContainer
) : BridgeEventSender {

    override fun sendCallback(callbackId: String, code: Int, data: JSONObject?, extras: JSONObject?) {
        // All arguments are passed on unchanged.
        eventHandler.onResult(callbackId, code, data, extras)
    }

    override fun sendEvent(event: BridgeEvent) {
        // The container is resolved on each send, so an event is silently dropped when no
        // container is registered.
        bridgeContext.resolve(WebKitContainerApi::class.java)?.sendEvent(event.eventName, event.params)
    }

    /**
     * Each call builds a new, empty TrackEvent.
     */
    override fun buildEvent(): TrackEvent = TrackEvent.Builder().build()
}
