/*
 * Action SXY scrolls the view to an x,y pair; e.g. "0,120" sets scrollX to 0 and scrollY to 120.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetScroll : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        val positionParts = actionContent.split(",")
        if (positionParts.size != 2) {
            return
        }

        view.scrollX = positionParts[0].toInt()
        view.scrollY = positionParts[1].toInt()
    }

    override fun getCode() = "SXY"
}
