/*
 * Acts as a WebViewHolderBase that keeps the container API passed to bind in a private field, so
 * only this class can read it.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.service.base.web.WebViewHolderBase

open class WebKitContainerHolderBase : WebViewHolderBase() {
    private var webKitContainerApi: WebKitContainerApi? = null

    open fun bind(webKitContainerApi: WebKitContainerApi) {
        this.webKitContainerApi = webKitContainerApi
    }
}
