package com.bytedance.sdk.bridge.webview.view

/**
 * Returns its private url field, which starts as null, from getUrl.
 */
class BridgeWebView protected constructor() : ResultCallback(null, null, null, null) {
    private var url: String? = null
    override fun getUrl(): String? {
        return url
    }
}
