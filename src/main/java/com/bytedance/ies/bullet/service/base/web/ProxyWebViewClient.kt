/*
 * Adapts WebViewClient callbacks into hooks that take ProxyRequest, ProxyError and ProxyRenderGone
 * values built by WebViewMapper.convert, so a subclass overrides only the hooks it needs. Hooks
 * that are not overridden either do nothing (the two error hooks) or throw BridgeException. A
 * WebViewClientDispatcher reads that exception as a signal to skip this client and ask the next
 * one. Resource interception runs through the companion's fallback: the subclass's
 * interceptRequest is tried first, then AnyDoor's mock and proxy responses.
 */
package com.bytedance.ies.bullet.service.base.web

import android.annotation.TargetApi
import android.os.Build
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.ies.bullet.service.base.BridgeException
import com.ss.android.anywheredoor.core.lancet.AnyDoorWebViewLancet

open class ProxyWebViewClient() : WebViewClient() {
    @TargetApi(24)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request is passed on as null rather than converted, and whatever the hook returns
        // is the final answer.
        return shouldOverrideRequest(view, request?.let { WebViewMapper.convert(it) })
    }

    open fun shouldOverrideRequest(view: WebView?, request: ProxyRequest?): Boolean {
        throw BridgeException("An operation is not implemented")
    }

    @TargetApi(21)
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Delegating to the companion gives a null from interceptRequest one more chance at a mock
        // or proxied response.
        return shouldInterceptRequestWithFallback(this, view, request)
    }

    @TargetApi(21)
    open fun interceptWebResourceRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return interceptRequest(view, request?.let { WebViewMapper.convert(it) })
    }

    open fun interceptRequest(view: WebView?, request: ProxyRequest?): WebResourceResponse? {
        throw BridgeException("An operation is not implemented")
    }

    @TargetApi(23)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: android.webkit.WebResourceError?
    ) {
        handleReceivedError(
            view, request?.let { WebViewMapper.convert(it) }, e?.let { WebViewMapper.convert(
                it
            ) })
    }

    /**
     * Left empty, so error reports reach clients that don't override it without throwing
     * BridgeException.
     */
    open fun handleReceivedError(view: WebView?, request: ProxyRequest?, error: ProxyError?) {

    }

    @TargetApi(26)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return handleRenderProcessGone(view, detail?.let { WebViewMapper.convert(it) })
    }

    open fun handleRenderProcessGone(view: WebView?, detail: ProxyRenderGone?): Boolean {
        throw BridgeException("An operation is not implemented")
    }

    @TargetApi(23)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        reponse: WebResourceResponse?
    ) {
        handleHttpError(
            view, request?.let { WebViewMapper.convert(it) }, reponse)
    }

    open fun handleHttpError(view: WebView?, request: ProxyRequest?, reponse: WebResourceResponse?) {

    }

    /**
     * The string-URL overloads are not adapted to hooks; they throw, so a dispatcher moves on to
     * the next client, or to the platform default when no client overrides them.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        throw BridgeException("An operation is not implemented")
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        throw BridgeException("An operation is not implemented")
    }

    companion object {
        // Falls back to AnyDoor mock and proxy responses when the client itself returned nothing.
        @JvmStatic
        @TargetApi(21)
        fun shouldInterceptRequestWithFallback(wv: ProxyWebViewClient, view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Exceptions from the hook, including the default BridgeException, are not caught here
            // and propagate to the caller.
            val result = wv.interceptWebResourceRequest(view, request)
            if (result != null) {
                Log.d("AnyDoorService", "WebResourceResponse.shouldInterceptRequest returns non empty, no need to proxy")
                return result
            }
            // Mock is consulted before proxy. If both return null the method returns null and the
            // WebView loads the resource itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               return AnyDoorWebViewLancet.mockWebRequest(request)
                   ?: AnyDoorWebViewLancet.proxyWebRequest(request)
                   ?: result

            }
            return result
        }
    }
}
