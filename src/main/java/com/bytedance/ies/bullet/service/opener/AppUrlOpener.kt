/*
 * Turns a URI into a web page address and starts the container activity on it. open resolves the
 * page through resolvePageUri, copies the option extras, records the original URI and starts the
 * activity.
 */
package com.bytedance.ies.bullet.service.opener

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.routing.options.LoadOptions
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity

/**
 * Opens a URI in the container page. An http(s) URI is the page itself; a container schema
 * (bullet://, aweme://webview, ...) names its page in the "url" query parameter, or in
 * "fallback_url" for a Lynx page shown as a web page. A URI with no web page to show is not
 * opened (open returns false). The page starts from the caller's context; [application] is the
 * context of the opener's own look-ups.
 */
class AppUrlOpener(private val application: Application) : UrlOpener {

    override fun open(context: Context, uri: Uri, options: LoadOptions): Boolean {
        val page = resolvePageUri(uri) ?: return false
        val start = context
        val intent = Intent(start, BulletContainerActivity::class.java).setData(page)
        // Extras are added before the source URI, so an extra with the same key is overwritten.
        options.extras?.let { intent.putExtras(it) }
        intent.putExtra(EXTRA_SOURCE_URI, uri.toString())
        if (start !is Activity) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it, Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start.startActivity(intent)
        return true
    }

    companion object {
        const val EXTRA_SOURCE_URI = "bullet_source_uri"

        /** The web page [uri] stands for, or null. */
        @JvmStatic
        fun resolvePageUri(uri: Uri): Uri? {
            if (isWeb(uri)) return uri
            // getQueryParameter throws on opaque URIs such as mailto:x, so those URIs return null
            // here.
            if (!uri.isHierarchical) return null
            // "url" wins over "fallback_url": when "url" holds a non-web value such as a Lynx
            // scheme, the https fallback is used instead.
            for (key in listOf("url", "fallback_url")) {
                val value = uri.getQueryParameter(key)?.let { Uri.parse(it) }
                if (value != null && isWeb(value)) return value
            }
            return null
        }

        /**
         * A scheme match alone is not enough: "https:path" has no host and is refused. The scheme
         * is compared exactly, with case.
         */
        private fun isWeb(uri: Uri): Boolean =
            (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
