/*
 * A two-step service: initialize registers a named view creator, then createWebView builds views
 * by that name, returning null when none could be made.
 */
package com.bytedance.ies.bullet.service.base.web

import android.content.Context
import android.webkit.WebView
import com.bytedance.ies.bullet.service.base.container.BulletService

/** Makes the web container's views: [initialize] registers how, [createWebView] makes one by name. */
interface IWebViewService : BulletService {
    fun initialize(application: Context, config: WebConfig)

    /** A new web view registered under [name] (the service's default name when null). */
    fun createWebView(context: Context, name: String?): WebView?
}
