/*
 * The hook a bridge hands each accepted raw page call message to.
 */
package com.bytedance.sdk.bridge.webview.view

import android.webkit.WebView

/** Told a page's raw bridge call message on a web view. */
interface WebViewListener {
    fun onPageCall(webView: WebView, message: String)
}
