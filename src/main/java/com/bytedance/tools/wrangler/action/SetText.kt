package com.bytedance.tools.wrangler.action

import android.view.View
import android.widget.TextView

internal class SetText : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        // Non-TextView targets are ignored without error.
        if (view is TextView) {
            // Placeholder tokens stand for characters that cannot travel in the raw command
            val validText = actionContent
                .replace("\u2622_\u02c9\u2602\u2623", "\u2116")
                .replace("\u2623_\u2622\u02c9\u2602", "\n")
                .replace("_\u2623\u2602\u2622\u02c9", " ")

            view.text = validText
        }
    }

    override fun getCode() = "T"
}
