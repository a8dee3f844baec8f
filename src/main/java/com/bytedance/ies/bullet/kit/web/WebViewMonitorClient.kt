/*
 * Extends the WebViewClient proxy so that page-start, page-finish and load-error callbacks also
 * reach a WebViewMonitor. Each override runs the proxy's own handling first and then reports to
 * the monitor. With a null monitor, the class behaves like a plain ProxyWebViewClient.
 */
package com.bytedance.ies.bullet.kit.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitor.webview.WebViewMonitor
import com.bytedance.ies.bullet.service.base.web.ProxyWebViewClient

class WebViewMonitorClient(private val monitor: WebViewMonitor?) : ProxyWebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        monitor?.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        monitor?.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        monitor?.onReceivedError(view, request, error)
    }

    /**
     * WebView calls this legacy four-argument form on older platform versions, so errors are
     * forwarded through both overloads.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        monitor?.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * HTTP error status responses arrive through this separate callback rather than
     * onReceivedError, so they are forwarded here too.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        monitor?.onReceivedHttpError(view, request, errorResponse)
    }
}
