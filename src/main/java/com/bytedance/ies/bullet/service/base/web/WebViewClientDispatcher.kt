/*
 * Fans one WebView's client callbacks out to an ordered list of ProxyWebViewClient instances.
 * Notification callbacks call the platform default first, then every client in list order,
 * ignoring any client that throws BridgeException. Decision callbacks (URL override, request
 * interception, render-process loss) stop at the first client that does not throw BridgeException
 * and return its answer, even false or null. The platform default answers only when every client
 * throws or the list is empty. Request interception also runs through the companion, which tries
 * AnyDoor mock and proxy responses when the dispatch yields null.
 */
package com.bytedance.ies.bullet.service.base.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.ies.bullet.service.base.BridgeException
import com.ss.android.anywheredoor.core.lancet.AnyDoorWebViewLancet
import java.util.concurrent.CopyOnWriteArrayList

open class WebViewClientDispatcher : WebViewClient() {
    /**
     * Copy-on-write, so each dispatch loop iterates over a snapshot. Clients added, inserted or
     * cleared from inside a callback take effect from the next event, and iteration never throws
     * ConcurrentModificationException.
     */
    private val webViewClients = CopyOnWriteArrayList<ProxyWebViewClient>()

    fun addWebViewClient(webViewClient: ProxyWebViewClient) {
        webViewClients.add(webViewClient)
    }

    fun insertWebViewClient(i: Int, webViewClient: ProxyWebViewClient) {
        // The index must be in 0..size, otherwise List.add throws IndexOutOfBoundsException. A
        // lower index gives the client earlier notification and the first say on decisions.
        webViewClients.add(i, webViewClient)
    }

    fun clearWebViewClients() {
        webViewClients.clear()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewClients.forEach {
            // Only BridgeException is swallowed; any other exception from a client ends the loop
            // and propagates to the WebView.
            try {
                it.onPageFinished(view, url)
            } catch (e: BridgeException) {

            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        webViewClients.forEach {
            try {
                it.onReceivedError(view, errorCode, description, failingUrl)
            } catch (e: BridgeException) {

            }
        }
    }

    @TargetApi(23)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        webViewClients.forEach {
            try {
                // ProxyWebViewClient turns this call into handleReceivedError, which does nothing
                // by default, so clients that don't override it simply pass.
                it.onReceivedError(view, request, error)
            } catch (e: BridgeException) {

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        webViewClients.forEach {
            try {
                it.onReceivedHttpError(view, request, errorResponse)
            } catch (e: BridgeException) {

            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        webViewClients.forEach {
            try {
                it.onReceivedHttpAuthRequest(view, handler, host, realm)
            } catch (e: BridgeException) {

            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        webViewClients.forEach {
            try {
                it.onReceivedSslError(view, handler, error)
            } catch (e: BridgeException) {

            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewClients.forEach {
            try {
                it.onPageStarted(view, url, favicon)
            } catch (e: BridgeException) {

            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        webViewClients.forEach {
            try {
                // The return leaves the whole method from inside the forEach lambda, so later
                // clients are not asked. Example: with clients [A, B], if A throws BridgeException
                // and B returns false, the result is false and super is never called.
                return it.shouldOverrideUrlLoading(view, url)
            } catch (e: BridgeException) {

            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        webViewClients.forEach {
            try {
                return it.shouldOverrideUrlLoading(view, request)
            } catch (e: BridgeException) {

            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        webViewClients.forEach {
            try {
                return it.shouldInterceptRequest(view, url)
            } catch (e: BridgeException) {

            }
        }
        return super.shouldInterceptRequest(view, url)
    }

    @TargetApi(21)
    open fun dispatchInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        webViewClients.forEach {
            try {
                // Calls each client's public shouldInterceptRequest, which runs that client's own
                // interceptRequest and AnyDoor fallback. A client whose interceptRequest throws
                // BridgeException is skipped, but a client that ends with null makes this method
                // return null.
                return it.shouldInterceptRequest(view, request)
            } catch (e: BridgeException) {

            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        webViewClients.forEach {
            try {
                it.onLoadResource(view, url)
            } catch (e: BridgeException) {

            }
        }
    }

    @TargetApi(26)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        webViewClients.forEach {
            try {
                // ProxyWebViewClient's default handleRenderProcessGone throws, so only clients
                // that override it take part. Returning true tells the platform that the app has
                // dealt with the lost renderer.
                return it.onRenderProcessGone(view, detail)
            } catch (e: BridgeException) {

            }
        }
        return super.onRenderProcessGone(view, detail)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Overriding the platform entry point sends every resource request through dispatch and
        // then the AnyDoor fallback.
        return shouldInterceptRequestWithFallback(this, view, request)
    }

    companion object {
        // Falls back to AnyDoor mock and proxy responses when no client returned a response.
        @JvmStatic
        @TargetApi(21)
        fun shouldInterceptRequestWithFallback(dispatcher: WebViewClientDispatcher, view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val result = dispatcher.dispatchInterceptRequest(view, request)
            if (result != null) {
                Log.d("AnyDoorService", "WebResourceResponse.shouldInterceptRequest returns non empty, no need to proxy")
                return result
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mock takes priority over proxy. If both are null the method returns null and the
                // WebView loads the resource itself.
                return AnyDoorWebViewLancet.mockWebRequest(request)
                    ?: AnyDoorWebViewLancet.proxyWebRequest(request)
                    ?: result
            }
            return result
        }
    }
}
