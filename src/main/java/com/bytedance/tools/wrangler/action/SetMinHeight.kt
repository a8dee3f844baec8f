/*
 * Action H parses the content as an integer and sets it as the view's minimum height.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetMinHeight : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        view.minimumHeight = actionContent.toInt()
    }

    override fun getCode() = "H"
}
