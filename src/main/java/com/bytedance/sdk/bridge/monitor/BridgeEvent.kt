/*
 * Describes one bridge event; its type supplies the call mode, and the timestamp defaults to
 * creation time.
 */
package com.bytedance.sdk.bridge.monitor

import org.json.JSONObject

open class BridgeEvent constructor(
    val bridgeName: String,
    private val sessionId: String?,
    val eventType: MonitorInfo.EventType,
    val payload: JSONObject?,
    private val timestamp: Long = System.currentTimeMillis()
)
