/*
 * Action LS sets a TextView's extra line spacing from a float and keeps its current multiplier;
 * other views are ignored.
 */
package com.bytedance.tools.wrangler.action

import android.view.View
import android.widget.TextView

internal class SetLineSpacing : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        if (view is TextView) {
            view.setLineSpacing(actionContent.toFloat(), view.lineSpacingMultiplier)
        }
    }

    override fun getCode() = "LS"
}
