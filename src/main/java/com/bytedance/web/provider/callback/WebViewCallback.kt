/*
 * Both hooks default to no-ops; a null from createWebView leaves making the view to the provider.
 */
package com.bytedance.web.provider.callback

import android.content.Context
import android.webkit.WebView

/** Registered for a key: may make the web view itself, and is told each one made. */
interface WebViewCallback {
    fun createWebView(context: Context): WebView? = null

    fun onWebViewCreated(webView: WebView) {}
}
