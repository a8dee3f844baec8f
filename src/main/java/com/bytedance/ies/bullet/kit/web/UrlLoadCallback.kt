/*
 * Loads a resolved URL into the SSWebView and records it, parsed, in a shared Uri reference, so
 * the caller can see the final address.
 */
package com.bytedance.ies.bullet.kit.web

import android.net.Uri
import com.bytedance.ies.bullet.ui.common.listener.LoadListener
import kotlin.jvm.internal.Ref

internal class UrlLoadCallback(
    private val webView: SSWebView,
    private val loadListener: LoadListener,
    private val webLoader: WebLoader?,
    private val uri: Uri,
    private val isOfflineEnabled: Boolean,
    private val isDisablePreFetch: Boolean,
    private val uriRef: Ref.ObjectRef<Uri>
) : (String, Map<String, String>?) -> Unit {
    override fun invoke(url: String, headers: Map<String, String>?) {
        loadFinalUrl(url, headers)
    }

    fun loadFinalUrl(url: String, headers: Map<String, String>?) {
        // The reference is set before loading, so it already holds the new Uri when the load
        // starts.
        uriRef.element = Uri.parse(url)
        // Null and empty header maps both load the plain URL; only a non-empty map uses the
        // overload that takes headers.
        if (headers.isNullOrEmpty()) {
            webView.safeLoadUrl(url)
        } else {
            webView.safeLoadUrl(url, headers)
        }
    }
}
