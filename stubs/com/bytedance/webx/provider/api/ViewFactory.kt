// Stand-in for webx's web view provider factory (the maker's webx SDK, not served): makes the web
// view of a registered config; isCached tells a view made ahead of use.
package com.bytedance.webx.provider.api

import android.content.Context
import android.webkit.WebView

interface ViewFactory {
    fun createView(context: Context, isCached: Boolean): WebView?
}
