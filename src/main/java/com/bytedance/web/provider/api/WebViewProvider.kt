/*
 * Declares how web views are made: callbacks are registered under a string key, and createWebView
 * uses its url argument as that key.
 */
package com.bytedance.web.provider.api

import android.content.Context
import android.webkit.WebView
import com.bytedance.web.provider.callback.WebViewCallback

/** Makes the app's web views; a callback registered under a key shapes the ones made for that key. */
interface WebViewProvider {
    /**
     * Returns the provider, so registrations can be chained.
     */
    fun register(key: String, callback: WebViewCallback): WebViewProvider

    /** A new web view for key (a container's name or page url). */
    fun createWebView(context: Context, url: String): WebView?
}
