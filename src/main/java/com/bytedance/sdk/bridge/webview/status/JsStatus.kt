/*
 * The outcome of running a script in a page; isError counts only negative codes, which here means
 * LOAD_URL_ERROR alone.
 */
package com.bytedance.sdk.bridge.webview.status

/** How running a script in a page went: negative codes are failures. */
enum class JsStatus(val code: Int) {
    SUCCESS(0),
    WEBVIEW_EVALUATE_JAVASCRIPT_VALUE_CALLBACK(1),
    LOAD_URL_ERROR(-1);

    val isError: Boolean get() = code < 0
}
