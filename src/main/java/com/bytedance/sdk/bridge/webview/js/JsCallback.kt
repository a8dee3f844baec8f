package com.bytedance.sdk.bridge.webview.js

/**
 * Receives errors raised while running a JavaScript callback.
 */
interface JsCallback {
    /**
     * Trigger when js callback has exceptions.
     *
     * @param code js error code
     * @param errorInfo js error info
     */
    fun onError(code: Int, errorInfo: String?)
}
