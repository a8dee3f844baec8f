/*
 * release nulls both references, which is how each bridge method knows to do nothing afterwards.
 */
package com.ss.android.anywheredoor.core.jsbridge

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils

/**
 * What AnyDoor's web pages (the auth and any-code pages) may call as "ArenaJSBridge": the app's
 * identity for binding the device, and closing the page. Nothing is answered after [release].
 */
class ArenaJSBridge(activity: Activity, webView: WebView?) {
    private var activity: Activity? = activity
    private var webView: WebView? = webView

    /** The app's info (app id, device id, version, ...) as JSON; "{}" once released. */
    @JavascriptInterface
    fun getAppInfo(): String = if (activity == null) "{}" else GsonUtils.toJson(AnyDoorUtils.getAppInfo())

    @JavascriptInterface
    fun close() {
        // Bridge calls arrive off the main thread, so finishing is posted to the UI thread.
        activity?.let { it.runOnUiThread { it.finish() } }
    }

    fun release() {
        // The name must match the one the bridge was added under for the removal to take effect.
        webView?.removeJavascriptInterface("ArenaJSBridge")
        webView = null
        activity = null
    }
}
