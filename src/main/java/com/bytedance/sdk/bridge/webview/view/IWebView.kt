package com.bytedance.sdk.bridge.webview.view

import android.app.Activity
import android.webkit.ValueCallback
import androidx.annotation.MainThread
import com.bytedance.sdk.bridge.context.BridgeTarget

/**
 * Web view contract the bridge uses: load a URL, read it on the main thread, evaluate script with
 * an optional callback, and get the Activity.
 */
interface IWebView : BridgeTarget {
    fun loadUrl(url: String)
    @MainThread
    fun getUrl(): String
    fun evaluateJs(script: String, callback: ValueCallback<String>?)
    fun getActivity(): Activity
}
