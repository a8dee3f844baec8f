/*
 * Registers a web view configuration with WebViewManager and creates web views through it.
 * initialize ties a name to a view factory, loader and interceptor taken from WebConfig.
 * createWebView later asks WebViewManager for a view by name, and both sides fall back to
 * "webx_bullet".
 */
package com.bytedance.ies.bullet.service.webx.view

import android.content.Context
import android.webkit.WebView
import com.bytedance.ies.bullet.service.base.api.AbstractService
import com.bytedance.ies.bullet.service.base.web.IWebViewService
import com.bytedance.ies.bullet.service.base.web.WebConfig
import com.bytedance.web.provider.WebViewManager
import com.bytedance.webx.provider.api.ViewFactory
import com.bytedance.webx.provider.config.WebViewConfig

class WebxViewService : AbstractService(), IWebViewService {

    override fun initialize(application: Context, config: WebConfig) {
        // Without a viewCreator, initialize returns before WebViewManager.init, so nothing is
        // registered.
        val viewCreator = config.viewCreator ?: return
        WebViewManager.init(application)
            .register(
                config.name ?: "webx_bullet", WebViewConfig.Builder()
                    .setViewFactory(WebViewFactory(config))
                    .setLoader(config.loader)
                    .setInterceptor(config.interceptor)
                    .build()
            )

    }

    /**
     * Ignores isCached and calls config.viewCreator on each request; it returns null if the
     * creator is null or returns null.
     */
    private class WebViewFactory(val config: WebConfig) : ViewFactory {
        override fun createView(context: Context, isCached: Boolean): WebView? {
            return config.viewCreator?.create(context)
        }
    }

    /**
     * A null name uses the same "webx_bullet" default that initialize registers when config.name
     * is null.
     */
    override fun createWebView(context: Context, name: String?): WebView? {
        return WebViewManager.createWebView(context, name ?: "webx_bullet")
    }

    companion object {}
}
