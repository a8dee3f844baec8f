/*
 * Publishes a named event with its timestamp and optional detail object through EventCenter, then
 * reports success to the bridge caller.
 */
package com.bytedance.ies.xbridge.event.impl

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.event.Event2
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.base.PublishEventMethod
import com.bytedance.ies.xbridge.event.params.FullEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

class BroadcastEventMethod : PublishEventMethod() {

    override fun execute(params: FullEventParams, callback: PublishEventCallback, type: BridgeType) {
        val eventName = params.eventName
        val detail = params.params
        val timestamp = params.timestamp

        // The timestamp is the one parsed from the caller, not the current time, and success is
        // reported unconditionally once dispatch returns.
        EventCenter.dispatch(Event2(eventName, timestamp, detail))

        callback.onSuccess(BridgeResult())
    }
}
