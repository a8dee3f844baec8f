/*
 * Action F decodes one integer into visibility, enabled and clickable flags, so a single value
 * sets all three view states.
 */
package com.bytedance.tools.wrangler.action

import android.annotation.SuppressLint
import android.view.View

internal class SetVisibility : ViewAction() {

    @SuppressLint("WrongConstant")
    override fun apply(view: View, actionContent: String) {
        val visibility = actionContent.toInt()
        // The low four bits carry the visibility; e.g. 0x34 gives visibility 4, with enabled and
        // clickable both true.
        view.visibility = visibility and VISIBLE_MASK
        view.isEnabled = visibility and ENABLED_MASK != 0
        view.isClickable = visibility and CLICKABLE_MASK != 0
    }

    override fun getCode() = "F"

    companion object {
        private const val VISIBLE_MASK = 0xF // 1111
        private const val CLICKABLE_MASK = 0x10 // 10000 - 第5位标识clickable
        private const val ENABLED_MASK = 0x20 // 100000 - 第6位标识enabled
    }
}
