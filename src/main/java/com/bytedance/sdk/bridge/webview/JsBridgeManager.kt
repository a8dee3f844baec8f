package com.bytedance.sdk.bridge.webview

import android.app.Activity
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.sdk.bridge.b.e
import com.bytedance.sdk.bridge.context.BridgeTarget
import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.core.BridgeManager
import com.bytedance.sdk.bridge.core.result.BridgeResult
import com.bytedance.sdk.bridge.core.util.BridgeHelper
import com.bytedance.sdk.bridge.monitor.BridgeEvent
import com.bytedance.sdk.bridge.monitor.MonitorInfo
import com.bytedance.sdk.bridge.webview.api.BridgeDispatcher
import com.bytedance.sdk.bridge.webview.impl.DefaultBridge
import com.bytedance.sdk.bridge.webview.js.JsEvaluator
import com.bytedance.sdk.bridge.webview.view.ResultCallback
import com.bytedance.sdk.bridge.webview.view.WebViewListener
import com.bytedance.sdk.bridge.webview.view.impl.SystemWebView
import org.json.JSONObject

/**
 * The web view side of the bridge sdk. A page of a delegated web view calls
 * `bridgeSdk.call(JSON.stringify({func, params, __callback_id}))`; the call runs on the main thread
 * on the subscriber method of that name registered for the web view (or globally), and its answer
 * comes back through `window.bridgeSdkCallback(callbackId, {code, status, data})`.
 */
object JsBridgeManager : WebViewListener {
    const val JS_OBJECT = "bridgeSdk"
    const val JS_CALLBACK = "bridgeSdkCallback"

    init {
        DefaultBridge.bind(this)
    }

    fun registerJsBridgeWithWebView(subscriber: Any, webView: WebView) {
        BridgeManager.register(subscriber, SystemWebView(webView))
    }

    /** Lets webView's pages call the bridge methods. */
    fun delegateWebView(webView: WebView) {
        webView.addJavascriptInterface(PageObject(webView), JS_OBJECT)
    }

    /** Forgets webView's subscribers (when its page is gone). */
    fun unregister(webView: WebView) {
        BridgeManager.unregister(SystemWebView(webView))
    }

    private class PageObject(private val webView: WebView) {
        @JavascriptInterface
        fun call(message: String) {
            val run = Runnable { DefaultBridge.onPageCall(webView, message) }
            if (Looper.myLooper() == Looper.getMainLooper()) run.run() else BridgeHelper.mainHandler.post(run)
        }
    }

    override fun onPageCall(webView: WebView, message: String) {
        val json = try {
            JSONObject(message)
        } catch (ex: Exception) {
            return
        }
        val name = json.optString("func")
        if (name.isEmpty()) return
        val callbackId = json.optString("__callback_id", null)
        val event = BridgeEvent(name, callbackId, MonitorInfo.EventType.CALL, json.optJSONObject("params") ?: JSONObject())
        BridgeDispatcher.resolve(WebCallContext(event, SystemWebView(webView), callbackId))
    }

    /** One page call on a web view; its answer goes back to the page's callback. */
    class WebCallContext(event: BridgeEvent, private val webView: SystemWebView, private val callbackId: String?) :
        BridgeCallContext(event, null), e {

        override fun isAsync(): Boolean = false
        override fun getTarget(): BridgeTarget = webView
        override fun getActivity(): Activity? = try { webView.getActivity() } catch (ex: IllegalStateException) { null }
        override fun getPageName(): String = webView.webView.title ?: ""
        override fun getPageUrl(): String = webView.getUrl()

        override fun a(result: BridgeResult) = reportResult(result)
        override fun d(): Activity? = getActivity()

        override fun deliverResult(response: BridgeResult) {
            val id = callbackId ?: return
            val script = "javascript:window.$JS_CALLBACK && window.$JS_CALLBACK(${JSONObject.quote(id)}, ${response.toJson()})"
            JsEvaluator.loadUrl(webView, script, ResultCallback(webView, id, getBridgeName(), null))
        }
    }
}
