// Stand-in for webx's web view config (the maker's webx SDK, not served): what a name is
// registered with in the web view provider (WebViewManager). As the provider's callback for that
// name it makes each view through its ViewFactory (none: the provider's default view); the loader
// and interceptor are held as given.
package com.bytedance.webx.provider.config

import android.content.Context
import android.webkit.WebView
import com.bytedance.web.provider.callback.WebViewCallback
import com.bytedance.webx.provider.api.ViewFactory

class WebViewConfig private constructor(builder: Builder) : WebViewCallback {
    val viewFactory: ViewFactory? = builder.viewFactory
    val loader: Any? = builder.loader
    val interceptor: Any? = builder.interceptor

    override fun createWebView(context: Context): WebView? = viewFactory?.createView(context, false)

    class Builder {
        internal var viewFactory: ViewFactory? = null
        internal var loader: Any? = null
        internal var interceptor: Any? = null

        fun setViewFactory(factory: ViewFactory): Builder = apply { viewFactory = factory }

        fun setLoader(loader: Any?): Builder = apply { this.loader = loader }

        fun setInterceptor(interceptor: Any?): Builder = apply { this.interceptor = interceptor }

        fun build(): WebViewConfig = WebViewConfig(this)
    }
}
