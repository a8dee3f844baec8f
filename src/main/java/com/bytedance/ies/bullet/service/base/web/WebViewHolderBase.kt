/*
 * Keeps one WebView reference between attach and release; attach replaces any earlier view, and
 * the base release only clears the reference.
 */
package com.bytedance.ies.bullet.service.base.web

import android.webkit.WebView

/** Holds the WebView of one web container while it is attached; released with the container. */
open class WebViewHolderBase {
    var webView: WebView? = null
        private set

    open fun attach(webView: WebView) {
        this.webView = webView
    }

    open fun release() {
        webView = null
    }
}
