/*
 * Action M sets all four margins from a comma-separated left,top,right,bottom list, but only when
 * the view's layout params support margins.
 */
package com.bytedance.tools.wrangler.action

import android.view.View
import android.view.ViewGroup

internal class SetMargin : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        val marginParts = actionContent.split(",")
        // Exactly four parts are required; e.g. "8,0,8,0" sets the left and right margins to 8 and
        // the others to 0.
        if (marginParts.size != 4) {
            return
        }

        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = marginParts[0].toInt()
            layoutParams.topMargin = marginParts[1].toInt()
            layoutParams.rightMargin = marginParts[2].toInt()
            layoutParams.bottomMargin = marginParts[3].toInt()
            view.requestLayout()
        }
    }

    override fun getCode() = "M"
}
