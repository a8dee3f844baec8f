/*
 * Appends a view's tag text, or an empty string when the tag is absent.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

/**
 * Reports the view's tag: the plain tag with an empty content, or the keyed tag whose resource id
 * is the content.
 */
internal class ViewTagAction : ViewAction() {

    override fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
        // Non-empty content must be a decimal resource id; any other text makes toInt throw
        // NumberFormatException.
        val tag = if (actionContent.isEmpty()) view.tag else view.getTag(actionContent.toInt())
        sb.append(tag?.toString() ?: "")
    }

    override fun getCode() = "GT"
}
