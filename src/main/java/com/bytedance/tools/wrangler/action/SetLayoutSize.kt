/*
 * Action L sets a view's layout width and height from a comma-separated integer pair, then
 * requests layout.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetLayoutSize : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        val dimenParts = actionContent.split(",")
        // Any other part count, e.g. "100", leaves the view unchanged.
        if (dimenParts.size != 2) {
            return
        }

        val layoutParams = view.layoutParams
        layoutParams?.width = dimenParts[0].toInt()
        layoutParams?.height = dimenParts[1].toInt()
        view.requestLayout()
    }

    override fun getCode() = "L"
}
