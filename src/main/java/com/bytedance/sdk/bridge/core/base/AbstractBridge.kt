/*
 * Forwards raw page call messages from web views to one bound WebViewListener, with a per-view
 * accept filter that subclasses can narrow. bind replaces any earlier listener, and until one is
 * bound every message is dropped.
 */
package com.bytedance.sdk.bridge.core.base

import android.webkit.WebView
import com.bytedance.sdk.bridge.webview.api.WebViewBridge
import com.bytedance.sdk.bridge.webview.view.WebViewListener

/**
 * A web view bridge: pages' raw calls on web views it accepts go to the bound listener (which
 * dispatches them). Accepts every web view unless a subclass narrows it.
 */
abstract class AbstractBridge : WebViewBridge {
    private var listener: WebViewListener? = null

    override fun bind(listener: WebViewListener) {
        this.listener = listener
    }

    override fun isBound(): Boolean = listener != null

    override fun accept(webView: WebView): Boolean = true

    /** A page's call message on webView; false when nothing is bound or webView isn't accepted. */
    fun onPageCall(webView: WebView, message: String): Boolean {
        val l = listener ?: return false
        // Checked after the listener, so an unbound bridge refuses every view whatever accept
        // says.
        if (!accept(webView)) return false
        l.onPageCall(webView, message)
        return true
    }
}
