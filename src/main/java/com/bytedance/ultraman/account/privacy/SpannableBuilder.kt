/*
 * Turns a start text and the added parts into one Spannable. The parts are first joined into a
 * plain string, and then each clickable part is attached over its own text.
 */
package com.bytedance.ultraman.account.privacy

import android.text.Spannable
import android.text.Spanned

class SpannableBuilder(private val startText: String) {

    private val spans = mutableListOf<SpanString>()

    fun add(spanString: SpanString): SpannableBuilder {
        spans.add(spanString)
        return this
    }

    fun build(): Spannable {
        val builder = StringBuilder(startText)
        spans.forEach {
            // For example, start "Agree" with parts "Terms" and "Privacy", both needing a space,
            // gives "Agree Terms Privacy".
            if (it.needsSpace()){
                builder.append(" ")
            }
            builder.append(it.text)
        }
        val spannable = Spannable.Factory.getInstance().newSpannable(builder)
        // Only clickable parts get a span, placed at the first occurrence of their text
        spans.forEach {
            if (it is BaseClickableSpan) {
                // Because each part's text was appended above, indexOf never returns -1 here.
                val start = builder.indexOf(it.text)
                spannable.setSpan(it, start, start + it.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
