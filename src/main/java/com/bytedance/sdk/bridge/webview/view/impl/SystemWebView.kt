/*
 * Wraps an Android WebView as a bridge target, forwarding loading, URL and script calls and
 * finding the Activity that holds it.
 */
package com.bytedance.sdk.bridge.webview.view.impl

import android.app.Activity
import android.content.ContextWrapper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.bytedance.sdk.bridge.webview.view.IWebView

/** An android WebView as the bridge's page target; two wrappers of one web view are equal. */
class SystemWebView(val webView: WebView) : IWebView {
    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun getUrl(): String = webView.url ?: ""

    override fun evaluateJs(script: String, callback: ValueCallback<String>?) =
        webView.evaluateJavascript(script, callback)

    override fun getActivity(): Activity {
        var c = webView.context
        // Unwraps wrapper contexts, such as a theme wrapper around an Activity, until it reaches
        // an Activity or a context that isn't a wrapper.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity ?: throw IllegalStateException("web view is not in an activity")
    }

    /**
     * Identity equality lets a fresh wrapper stand in for an earlier one as a subscription key.
     */
    override fun equals(other: Any?): Boolean = other is SystemWebView && other.webView === webView

    override fun hashCode(): Int = System.identityHashCode(webView)
}
