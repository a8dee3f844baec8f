/*
 * The contract of a single web container: load pages, push events to the page, and release the
 * view when done.
 */
package com.bytedance.ies.bullet.kit.web

import android.net.Uri
import org.json.JSONObject

/**
 * One web container: its web view, the page it shows, and the way to talk to the page.
 */
interface WebKitContainerApi {
    /**
     * The same view stays for the container's whole life; release destroys it.
     */
    val webView: SSWebView

    /** The URI of the page last loaded, null before the first load. */
    val currentUri: Uri?

    /** Loads [uri]; returns whether the load started. */
    fun load(uri: Uri): Boolean

    /** Sends the event [name] with [params] to the page. */
    fun sendEvent(name: String, params: JSONObject?)

    /** Frees the web view; the container can't be used afterwards. */
    fun release()
}
