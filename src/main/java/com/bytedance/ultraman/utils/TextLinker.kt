/*
 * Adds a tap target, styled as a link without underline, to one range of an existing
 * SpannableStringBuilder and leaves the rest of the text as it was.
 */
package com.bytedance.ultraman.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Makes a label inside a text clickable. */
object TextLinker {

    /**
     * Finds the first [label] in [content] and makes that range of [builder] (which holds the
     * same text) run [onClick] when tapped, drawn without underline. A label that isn't in the
     * text links nothing; returns whether it was linked.
     */
    fun linkText(content: String, label: String, builder: SpannableStringBuilder, onClick: () -> Unit): Boolean {
        if (label.isEmpty()) {
            return false
        }
        // The offset is searched in content but applied to builder, so both must hold the same
        // text. The length check keeps setSpan from throwing when builder is shorter. Example:
        // content "Read the Terms" with label "Terms" gives start 9 and span 9..14.
        val start = content.indexOf(label)
        if (start < 0 || start + label.length > builder.length) {
            return false
        }
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, start + label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }
}
