/*
 * Exposes a singleton WebViewProvider that forwards to a WebViewImpl created by init. Until init
 * runs, register is ignored and createWebView returns null.
 */
package com.bytedance.web.provider

import android.content.Context
import android.webkit.WebView
import com.bytedance.web.provider.api.WebViewProvider
import com.bytedance.web.provider.callback.WebViewCallback
import com.bytedance.web.provider.impl.WebViewImpl

/**
 * 对外与webview实现解耦的webview提供器
 */
object WebViewManager : WebViewProvider {

    private var delegate: WebViewProvider? = null

    /**
     * Only the first call's context builds the delegate, and later calls keep it. Returns the
     * manager itself for chaining.
     */
    fun init(context: Context): WebViewProvider {
        if (delegate == null) {
            delegate = WebViewImpl(context)
        }
        return this
    }

    override fun register(key: String, callback: WebViewCallback): WebViewProvider {
        delegate?.register(key, callback)
        return this
    }

    override fun createWebView(context: Context, url: String): WebView? {
        return delegate?.createWebView(context, url)
    }
}
