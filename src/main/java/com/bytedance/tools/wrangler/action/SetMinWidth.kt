/*
 * Action W parses the content as an integer and sets it as the view's minimum width.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetMinWidth : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        view.minimumWidth = actionContent.toInt()
    }

    override fun getCode() = "W"
}
