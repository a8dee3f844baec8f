/*
 * The record a monitor listener receives for one bridge call. It joins the call event, its failure
 * kind, the page and the result, which may be null.
 */
package com.bytedance.sdk.bridge.monitor

import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.core.result.BridgeResult
import com.bytedance.sdk.bridge.host.BridgeHost
import com.bytedance.sdk.bridge.model.CallMode

/** What a monitor listener is told about one bridge call: the call, its page, and its outcome. */
class MonitorInfo(
    val eventInfo: BridgeEvent,
    val errorType: BridgeHost,
    val pageInfo: PageInfo,
    val resultInfo: BridgeResult?,
    val context: BridgeCallContext
) {
    /** The page the call came from. */
    class PageInfo(val className: String, val url: String, val name: String, val timeStamp: Long)

    /** How a page called: expecting an answer later (ASYNC) or at once (SYNC). */
    enum class EventType(val mode: CallMode) {
        /**
         * Each event type fixes its call mode; CALL means the answer may come later.
         */
        CALL(CallMode.ASYNC),
        SYNC_CALL(CallMode.SYNC)
    }
}
