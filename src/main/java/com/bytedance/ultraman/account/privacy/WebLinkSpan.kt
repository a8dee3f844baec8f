/*
 * A link part that, when tapped, passes its url under the key "url" to a request for the
 * "//privacy/webview" path, built from the app context with h.
 */
package com.bytedance.ultraman.account.privacy

import android.view.View
import androidx.annotation.ColorInt
import com.bytedance.router.h
import com.bytedance.ultraman.utils.ViewUtils

class WebLinkSpan(@ColorInt color: Int, text: String, private val url: String) : BaseClickableSpan(color, text) {

    override fun onClick(widget: View) {
        h.a(ViewUtils.getAppContext(), "//privacy/webview")
                .a("url", url)
                .a()
    }
}
