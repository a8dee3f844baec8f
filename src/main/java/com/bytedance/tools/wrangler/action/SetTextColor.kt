/*
 * Action C parses the content as an integer color and applies it as the text color, but only to
 * TextViews.
 */
package com.bytedance.tools.wrangler.action

import android.view.View
import android.widget.TextView

internal class SetTextColor : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        if (view is TextView) {
            view.setTextColor(actionContent.toInt())
        }
    }

    override fun getCode() = "C"
}
