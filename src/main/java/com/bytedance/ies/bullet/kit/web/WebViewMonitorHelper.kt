/*
 * Builds a WebViewMonitor that reports through a BridgeEventSender. Without a sender, it returns
 * null.
 */
package com.bytedance.ies.bullet.kit.web

import com.bytedance.android.monitor.webview.WebViewMonitor
import com.bytedance.android.monitor.webview.WebViewMonitorManager
import com.bytedance.ies.bullet.service.base.BridgeEventSender

object WebViewMonitorHelper {
    fun createMonitor(eventSender: BridgeEventSender?): WebViewMonitor? {
        eventSender ?: return null
        // Configures the builder with the sender's category and event name, turns on bridge,
        // reporting and tracing, and limits allowed hosts to the SSWebView class name. The builder
        // is then attached to the created monitor.
        return WebViewMonitorManager.create().apply {
            newBuilder().apply {
                setCallback(MonitorCallbackAdapter(eventSender))
                // buildEvent() is called separately for the category and the event name; if it
                // returns null, both are set to null.
                setCategory(eventSender.buildEvent()?.category)
                setEventName(eventSender.buildEvent()?.eventName)
                setEnableBridge(true)
                setEnableReport(true)
                setAllowedHosts(arrayOf(SSWebView::class.java.name))
                setEnableTrace(true)
                build()
            }.also { builder ->
                attach(builder)
            }
        }
    }
}
