/*
 * Hands web-like routes to a UrlOpener: a route is claimed when its callee name is webview or
 * bullet or its scheme is http or https, and its URL is then opened through BulletServiceHub.
 */
package com.ss.android.init.tasks

import android.content.Context
import android.net.Uri
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.router.b_2
import com.bytedance.router.a.a_2

class BulletRouteInterceptor: a_2 {

    override fun a(routeIntent: b_2): Boolean {

        val scheme = routeIntent.d()
        val calleeName = routeIntent.e()
        return ("webview" == calleeName ||
                "bullet" == calleeName ||
                "http" == scheme || "https" == scheme)
    }

    override fun a(context: Context?, routeIntent: b_2): Boolean {

        // Returns true even when context is null or no UrlOpener is registered, in which case
        // nothing is opened.
        return context?.run {
            val urlOpener = BulletServiceHub.instance.getService(UrlOpener::class.java)
            urlOpener?.open(context, Uri.parse(routeIntent.c()))
            true
        }?:run {
            true
        }
    }
}
