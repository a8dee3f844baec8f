/*
 * Mutable settings read by IWebViewService.initialize; loader and interceptor are typed as Any.
 */
package com.bytedance.ies.bullet.service.base.web

import android.content.Context
import android.webkit.WebView

/**
 * How an [IWebViewService] makes its views: registered under [name] (the service's default when
 * null), each one made by [viewCreator] (none: nothing is registered), with the [loader] and
 * [interceptor] handed on to the web view provider.
 */
class WebConfig(
    var name: String? = null,
    var viewCreator: ViewCreator? = null,
    var loader: Any? = null,
    var interceptor: Any? = null
) {
    /**
     * A fun interface, so a lambda from Context to WebView? can stand in for it.
     */
    fun interface ViewCreator {
        fun create(context: Context): WebView?
    }
}
