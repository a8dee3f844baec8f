/*
 * Acts as a WebViewClient proxy that keeps the container API handed to bind. The reference is
 * publicly readable but set only through bind.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.service.base.web.ProxyWebViewClient

open class WebKitContainerHolder : ProxyWebViewClient() {
    var webKitContainerApi: WebKitContainerApi? = null
        private set

    open fun bind(webKitContainerApi: WebKitContainerApi) {
        this.webKitContainerApi = webKitContainerApi
    }
}
