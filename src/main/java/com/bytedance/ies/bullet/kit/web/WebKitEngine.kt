package com.bytedance.ies.bullet.kit.web

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeRegistry
import com.bytedance.ies.bullet.kit.web.base.DefaultWebSettingsConfigurator
import org.json.JSONObject

/**
 * Builds web containers for one page's services: the [WebSettingsConfigurator] and the
 * [BridgeRegistry] it resolves from [providerFactory] (the defaults when none is registered).
 *
 * A page calls a bridge method through the JS object [JS_OBJECT]:
 * `BulletBridge.call(name, paramsJson, callbackId)`; the answer comes back through
 * `window.BulletBridge_callback(callbackId, {"code":1,"data":...})` (code other than 1 with "msg"
 * on failure). Events go to `window.BulletBridge_event(name, params)`.
 */
class WebKitEngine(private val providerFactory: ServiceContainer) {

    fun createContainer(context: Context): WebKitContainerApi {
        val configurator = providerFactory.resolve(WebSettingsConfigurator::class.java)
            ?: DefaultWebSettingsConfigurator()
        val bridges = providerFactory.resolve(BridgeRegistry::class.java) ?: BridgeRegistry()
        return Container(SSWebView(context), configurator, bridges)
    }

    private inner class Container(
        override val webView: SSWebView,
        configurator: WebSettingsConfigurator,
        private val bridges: BridgeRegistry
    ) : WebKitContainerApi {
        private val mainHandler = Handler(Looper.getMainLooper())
        override var currentUri: Uri? = null
            private set

        /** The schemes whose pages may call bridges (the base config's); null: web pages' (http, https). */
        private val bridgeSchemes: List<String>?

        init {
            configurator.configureSettings(webView.settings, webView)
            val baseConfig = configurator.createBaseConfig()
            baseConfig?.getUserAgent()?.takeIf { it.isNotEmpty() }?.let {
                webView.settings.userAgentString = webView.settings.userAgentString.orEmpty() + " " + it
            }
            bridgeSchemes = baseConfig?.getSchemes()
            // The bridge object serves the legacy JS bridge, and the JS bridge a base config
            // sets up for its schemes.
            if (configurator.createConfig()?.supportLegacyJsb != false || bridgeSchemes != null) {
                webView.addJavascriptInterface(JsBridge(), JS_OBJECT)
            }
            providerFactory.registerWeak(WebKitContainerApi::class.java, this)
        }

        override fun load(uri: Uri): Boolean {
            currentUri = uri
            return webView.safeLoadUrl(uri.toString())
        }

        override fun sendEvent(name: String, params: JSONObject?) {
            evaluate("window.${JS_OBJECT}_event && window.${JS_OBJECT}_event(${JSONObject.quote(name)}, ${params ?: "{}"})")
        }

        override fun release() {
            bridges.release()
            webView.removeJavascriptInterface(JS_OBJECT)
            webView.destroy()
        }

        private fun evaluate(script: String) {
            if (!webView.isDestroyed) webView.evaluateJavascript(script, null)
        }

        /** Answers one call; the script runs on the main thread, where the web view lives. */
        private fun answer(callbackId: String?, response: JSONObject) {
            if (callbackId.isNullOrEmpty()) return
            val script = "window.${JS_OBJECT}_callback && window.${JS_OBJECT}_callback(${JSONObject.quote(callbackId)}, $response)"
            if (Looper.myLooper() == Looper.getMainLooper()) evaluate(script) else mainHandler.post { evaluate(script) }
        }

        inner class JsBridge {
            /** A page's bridge call; runs the method on the main thread. Malformed params count as {}. */
            @JavascriptInterface
            fun call(name: String, params: String?, callbackId: String?) {
                val json = try {
                    if (params.isNullOrEmpty()) JSONObject() else JSONObject(params)
                } catch (e: Exception) {
                    JSONObject()
                }
                val callback = object : BridgeHandler.BridgeCallback {
                    override fun onResult(data: JSONObject) {
                        answer(callbackId, JSONObject().put("code", 1).put("data", data))
                    }

                    override fun onError(code: Int, msg: String, data: JSONObject?) {
                        answer(callbackId, JSONObject().put("code", code).put("msg", msg).putOpt("data", data))
                    }
                }
                val run = Runnable {
                    val scheme = webView.url?.let { Uri.parse(it).scheme }
                    // PRIVATE (the app's own pages) and SECURE (none) methods are no page's: the
                    // container knows a page's scheme, nothing that makes it the app's own.
                    val level = bridges.get(name)?.accessLevel
                    if (scheme == null || (bridgeSchemes ?: listOf("http", "https")).none { it.equals(scheme, true) } ||
                        level == BridgeHandler.BridgeAccessLevel.PRIVATE || level == BridgeHandler.BridgeAccessLevel.SECURE) {
                        callback.onError(CODE_NOT_ALLOWED, "bridge calls are not allowed from this page")
                    } else {
                        bridges.call(name, json, callback)
                    }
                }
                if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
            }
        }
    }

    companion object {
        const val JS_OBJECT = "BulletBridge"

        /** The answer to a call from a page whose scheme the base config (else http, https) does not name, or of a PRIVATE or SECURE method. */
        const val CODE_NOT_ALLOWED = -3
    }
}
