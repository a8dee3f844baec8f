/*
 * Records one callback registration for one container, created at a given time, with equality that
 * decides duplicates and removals in the event bus.
 */
package com.bytedance.ies.xbridge.event

import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridge

class EventSubscriber(
    val containerId: String,
    val timestamp: Long,
    val callback: XBridge.Listener?,
    private val webView: WebView?
){
    override fun equals(other: Any?): Boolean {
        if(other == null) {
            return false
        }
        if(other !is EventSubscriber) {
            return false
        }
        // Two subscribers are equal when their container ids match and are non-empty; when the ids
        // are empty, both must also hold the same non-null webView.
        return if (containerId.run { containerId == other.containerId && this.length > 0 }) {
            true
        } else containerId == other.containerId && webView == other.webView && webView != null
    }

    override fun hashCode(): Int {
        return containerId.hashCode()
    }
}
