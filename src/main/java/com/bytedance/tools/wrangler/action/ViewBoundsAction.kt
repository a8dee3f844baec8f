/*
 * Appends the view's on-screen rectangle, built from its screen position plus its laid-out size: a
 * view at (10,200) with size 100x50 appends "10,200,110,250".
 */
package com.bytedance.tools.wrangler.action

import android.view.View

/** Reports the view's bounds on screen as "left,top,right,bottom". */
internal class ViewBoundsAction : ViewAction() {

    override fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        sb.append(location[0]).append(',').append(location[1]).append(',')
            .append(location[0] + view.width).append(',').append(location[1] + view.height)
    }

    override fun getCode() = "GB"
}
