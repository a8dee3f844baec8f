/*
 * Connects WebView pages to the bridge. delegateWebView installs a JavaScript object whose call
 * method packs the name, params and callback id into a JSON message for DefaultBridge, which sends
 * it back to onPageCall. dispatch parses the params, wraps the call in a WebCallContext and picks
 * a thread by the method's sync type. WebCallContext.deliverResult then runs the answer script in
 * the page on the main thread.
 */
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
 * `JSBridge.call(name, paramsJson, callbackId)`; the call runs on the subscriber method of that
 * name registered for the web view (or globally): SYNC methods on the main thread, ASYNC ones on a
 * background thread. Its answer comes back through
 * `JSBridge._handleMessageFromApp({"__callback_id": id, "__params": {code, status, data}})`.
 */
object JsBridgeManager : WebViewListener {
    const val JS_OBJECT = "JSBridge"

    /**
     * Cached pool for ASYNC methods; its threads are daemons and never keep the process alive.
     */
    private val background = java.util.concurrent.Executors.newCachedThreadPool { r ->
        Thread(r, "js-bridge").apply { isDaemon = true }
    }

    /**
     * Runs on first use of this object, and delegateWebView is such a use, so the binding exists
     * before any page can call.
     */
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
        fun call(name: String, params: String?, callbackId: String?) {
            val message = JSONObject().put("func", name).put("params", params ?: "{}").putOpt("__callback_id", callbackId)
            DefaultBridge.onPageCall(webView, message.toString())
        }
    }

    /**
     * Runs the page's call of name (params as JSON text) on webView; false (after answering
     * "not found") when no method of that name is registered for it.
     */
    fun dispatch(webView: WebView, name: String, params: String?, callbackId: String?): Boolean {
        // Params that are missing, empty or not a JSON object all yield an empty payload instead
        // of failing the call.
        val payload = try {
            if (params.isNullOrEmpty()) JSONObject() else JSONObject(params)
        } catch (ex: Exception) {
            JSONObject()
        }
        val target = SystemWebView(webView)
        val context = WebCallContext(BridgeEvent(name, callbackId, MonitorInfo.EventType.CALL, payload), target, callbackId)
        val info = BridgeManager.find(name, target)
        val run = Runnable { BridgeDispatcher.resolve(context) }
        when {
            // Only methods marked ASYNC go to the pool. SYNC methods and unfound names run on the
            // main thread, directly when already there and posted otherwise.
            info != null && info.bridgeMethodInfo.syncType == "ASYNC" -> background.execute(run)
            Looper.myLooper() == Looper.getMainLooper() -> run.run()
            else -> BridgeHelper.mainHandler.post(run)
        }
        // Reports only whether a method was found at dispatch time; the call itself may still be
        // running.
        return info != null
    }

    override fun onPageCall(webView: WebView, message: String) {
        // Messages that aren't JSON or lack a func name are dropped without any answer.
        val json = try {
            JSONObject(message)
        } catch (ex: Exception) {
            return
        }
        val name = json.optString("func")
        if (name.isEmpty()) return
        // optString gives "" for a missing params entry, which dispatch treats as empty; the null
        // fallback keeps a missing callback id null.
        dispatch(webView, name, json.optString("params"), json.optString("__callback_id", null))
    }

    /** One page call on a web view; its answer goes back to the page's callback. */
    class WebCallContext(event: BridgeEvent, private val webView: SystemWebView, private val callbackId: String?) :
        BridgeCallContext(event, null), e {

        override fun isAsync(): Boolean = false
        override fun getTarget(): BridgeTarget = webView
        /**
         * Catches SystemWebView's throw when the web view's context holds no Activity.
         */
        override fun getActivity(): Activity? = try { webView.getActivity() } catch (ex: IllegalStateException) { null }
        override fun getPageName(): String = webView.webView.title ?: ""
        override fun getPageUrl(): String = webView.getUrl()

        override fun a(result: BridgeResult) = reportResult(result)

        override fun d(): Activity? = getActivity()

        override fun deliverResult(response: BridgeResult) {
            // A call made without a callback id gets no answer.
            val id = callbackId ?: return
            val message = JSONObject().put("__callback_id", id).put("__params", response.toJson())
            // The window check keeps the script harmless on a page without the object; the answer
            // JSON is embedded as a literal argument.
            val script = "javascript:window.$JS_OBJECT && $JS_OBJECT._handleMessageFromApp($message)"
            val run = Runnable { JsEvaluator.loadUrl(webView, script, ResultCallback(webView, id, getBridgeName(), null)) }
            // WebView calls belong on the main thread, so an answer coming from a background ASYNC
            // method is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) run.run() else BridgeHelper.mainHandler.post(run)
        }
    }
}
