/*
 * Wraps WebView loads so they report success as a Boolean instead of throwing, and tracks
 * destruction so later loads are refused.
 */
package com.bytedance.ies.bullet.kit.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web kit's WebView. Loads go through [safeLoadUrl], which never lets a failing load (a
 * destroyed view, a blank URL) reach the caller.
 */
open class SSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /** True once [destroy] ran; later loads are dropped. */
    var isDestroyed: Boolean = false
        private set

    /** Loads [url] unless it is blank or the view is destroyed; returns whether the load started. */
    fun safeLoadUrl(url: String?): Boolean = safeLoadUrl(url, null)

    fun safeLoadUrl(url: String?, headers: Map<String, String>?): Boolean {
        if (url.isNullOrBlank() || isDestroyed) return false
        return try {
            // Null or empty headers use the one-argument loadUrl.
            if (headers.isNullOrEmpty()) loadUrl(url) else loadUrl(url, headers)
            true
        } catch (e: Throwable) {
            // Any Throwable from loadUrl becomes false, so the caller sees a failed load rather
            // than an exception.
            false
        }
    }

    override fun destroy() {
        // The flag is set before the platform teardown, so no later safeLoadUrl reaches a view
        // that is being destroyed.
        isDestroyed = true
        super.destroy()
    }
}
