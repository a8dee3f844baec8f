/*
 * Receives the outcome of delivering an answer script; only error statuses reach the JsCallback,
 * together with their code and message.
 */
package com.bytedance.sdk.bridge.webview.view

import com.bytedance.sdk.bridge.webview.js.JsCallback
import com.bytedance.sdk.bridge.webview.status.JsStatus

/**
 * Told how delivering an answer script to a page went (JsEvaluator): a failure goes to the
 * JsCallback. Knows the page (web view), the call's callback id and bridge name.
 */
open class ResultCallback(
    private val webView: IWebView?,
    val callbackId: String?,
    val bridgeName: String?,
    private val jsCallback: JsCallback?
) {
    /**
     * Null when no web view was given.
     */
    open fun getUrl(): String? = webView?.getUrl()

    open fun onResult(status: JsStatus, message: String? = null) {
        // With no JsCallback, failures are dropped silently.
        if (status.isError) jsCallback?.onError(status.code, message)
    }
}
