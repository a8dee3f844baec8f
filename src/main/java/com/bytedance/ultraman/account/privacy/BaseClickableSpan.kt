/*
 * Base for clickable text parts: a ClickableSpan that also carries its own text and draws it in
 * the given color, with the default link underline turned off.
 */
package com.bytedance.ultraman.account.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

abstract class BaseClickableSpan(@ColorInt private val color: Int, override val text: String) : ClickableSpan(), SpanString {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.run {
            setColor(this@BaseClickableSpan.color)
            isUnderlineText = false
        }
    }


}
