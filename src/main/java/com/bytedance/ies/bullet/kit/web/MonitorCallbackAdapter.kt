/*
 * Forwards WebView monitor callbacks to a BridgeEventSender, passing every argument unchanged
 * except a null bridge name, which becomes an empty string.
 */
package com.bytedance.ies.bullet.kit.web

import com.bytedance.android.monitor.webview.MonitorCallback
import com.bytedance.ies.bullet.service.base.BridgeEventSender
import org.json.JSONObject

internal class MonitorCallbackAdapter(private val eventSender: BridgeEventSender) : MonitorCallback {
    override fun onCallback(bridgeName: String?, num: Int, data: JSONObject?, bridgeParams: JSONObject?) {
        eventSender.sendCallback(bridgeName.orEmpty(), num, data, bridgeParams)
    }
}
