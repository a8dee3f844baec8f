/*
 * Action P sets left, top, right and bottom padding from four comma-separated integers; any other
 * part count leaves the view unchanged.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetPadding : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        val paddingParts = actionContent.split(",")
        if (paddingParts.size != 4) {
            return
        }

        view.setPadding(
            paddingParts[0].toInt(),
            paddingParts[1].toInt(),
            paddingParts[2].toInt(),
            paddingParts[3].toInt()
        )
    }

    override fun getCode() = "P"
}
