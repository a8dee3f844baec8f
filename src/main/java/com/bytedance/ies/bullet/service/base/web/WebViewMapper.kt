/*
 * Copies platform WebView callback objects into plain data classes, so container code holds values
 * rather than the platform objects.
 */
package com.bytedance.ies.bullet.service.base.web

import android.annotation.TargetApi
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/** A web request as the container's clients see it, apart from the WebView classes. */
data class ProxyRequest(
    val url: Uri?,
    val method: String?,
    val headers: Map<String, String>?,
    val isForMainFrame: Boolean,
    val hasGesture: Boolean
)

/** A load error: its code and description. */
data class ProxyError(val errorCode: Int, val description: String?)

/** The render process went away; [didCrash] tells a crash from a kill. */
data class ProxyRenderGone(val didCrash: Boolean, val rendererPriorityAtExit: Int)

/** Copies the WebView's request, error and render-gone objects into the container's own. */
object WebViewMapper {
    /**
     * TargetApi only marks the API levels these platform classes need (21, 23 and 26); callers
     * must check Build.VERSION.SDK_INT themselves before calling.
     */
    @TargetApi(21)
    fun convert(request: WebResourceRequest): ProxyRequest =
        ProxyRequest(request.url, request.method, request.requestHeaders, request.isForMainFrame, request.hasGesture())

    /**
     * The CharSequence description is turned into a String, and a null description stays null.
     */
    @TargetApi(23)
    fun convert(error: WebResourceError): ProxyError = ProxyError(error.errorCode, error.description?.toString())

    /**
     * rendererPriorityAtExit is copied as the raw Int the platform reports.
     */
    @TargetApi(26)
    fun convert(detail: RenderProcessGoneDetail): ProxyRenderGone =
        ProxyRenderGone(detail.didCrash(), detail.rendererPriorityAtExit())
}
