/*
 * Action TXY sets translationX and translationY from two comma-separated floats; e.g. "10.5,-4"
 * shifts the view right 10.5 and up 4.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

internal class SetTranslation : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        val transParts = actionContent.split(",")
        if (transParts.size != 2) {
            return
        }

        view.translationX = transParts[0].toFloat()
        view.translationY = transParts[1].toFloat()
    }

    override fun getCode() = "TXY"
}
