/*
 * Keeps callbacks in a concurrent map keyed by string and looks them up with the url passed to
 * createWebView, so a callback applies only on an exact string match. A later registration under
 * the same key replaces the earlier one.
 */
package com.bytedance.web.provider.impl

import android.content.Context
import android.webkit.WebView
import com.bytedance.web.provider.api.WebViewProvider
import com.bytedance.web.provider.callback.WebViewCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The default provider: a plain WebView with JavaScript and DOM storage on, unless the key's
 * callback makes one; the key's callback is then told of it.
 */
class WebViewImpl(@Suppress("UNUSED_PARAMETER") context: Context) : WebViewProvider {
    private val callbacks = ConcurrentHashMap<String, WebViewCallback>()

    override fun register(key: String, callback: WebViewCallback): WebViewProvider {
        callbacks[key] = callback
        return this
    }

    override fun createWebView(context: Context, url: String): WebView? {
        val callback = callbacks[url]
        // A callback that returns null falls back to the default view, as does a key without a
        // callback.
        val webView = callback?.createWebView(context) ?: WebView(context).apply {
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        // The created hook also runs for views the callback made itself.
        callback?.onWebViewCreated(webView)
        return webView
    }
}
