package com.bytedance.sdk.bridge.webview.api

import android.webkit.WebView
import com.bytedance.sdk.bridge.webview.view.WebViewListener

/**
 * Links the native bridge to a WebView and decides which WebViews it serves.
 */
interface WebViewBridge {
    /**
     * Mark the native bridge is attached to the webView.
     *
     * @param listener The listener to bind.
     */
    fun bind(listener: WebViewListener)

    /**
     * Determine whether the current native bridge is bound to the webView.
     *
     * @return true if native bridge was bound to a webView.
     */
    fun isBound(): Boolean

    /**
     * Determine the [webView] is acceptable or not.
     *
     * @param webView WebView instance.
     * @return true if the [webView] is acceptable, otherwise false.
     */
    fun accept(webView: WebView): Boolean
}
