/*
 * A text view that applies START or MIDDLE ellipsizing by hand when more than one line is allowed.
 * onMeasure lets the superclass build the layout, and getVisibleLength counts the characters in
 * the allowed lines. If the text is longer than that, it is replaced with a shortened copy from
 * truncateText that carries a " ... " marker.
 */
package com.bytedance.ultraman.uikits.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.widget.DmtTextView

class EllipsizeMultilineTextView : DmtTextView {

    companion object {
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only START and MIDDLE are handled here; END and every other mode keep the superclass
        // result.
        if (maxLines > 1 && (ellipsize == TextUtils.TruncateAt.START || ellipsize == TextUtils.TruncateAt.MIDDLE)) {
            val originalLength = text.length
            val visibleLength = getVisibleLength()

            Logger.i("text", "originalLength = $originalLength visibleLength = $visibleLength")

            if (originalLength > visibleLength) {
                // leave room for the " ... " marker
                text = truncateText(text.toString(), visibleLength - 5)
            }
        }
    }

    /**
     * 根据ellipsize属性对原文进行相应的裁剪
     * **/
    private fun truncateText(originalText: String?, truncateTo: Int): String? {
        when (ellipsize) {
            TextUtils.TruncateAt.MIDDLE -> {
                if (originalText == null) {
                    return null
                }

                if (truncateTo < 1) {
                    return originalText
                }

                if (originalText.length <= truncateTo) {
                    return originalText
                }

                if (truncateTo == 1) {
                    return originalText.substring(0, 1) + " ... "
                }

                // Worked example: 10 characters with truncateTo 6 gives length1 5, offset 4 and
                // length2 2, so tmp1 is indices 0 to 2 and tmp2 starts at index 7, keeping three
                // characters on each side of the marker.
                val length1 = Math.ceil(originalText.length.toDouble() / 2.toDouble()).toInt()

                val offset = originalText.length - truncateTo
                val length2 = Math.ceil(offset.toDouble() / 2.toDouble()).toInt()

                val tmp1 = originalText.substring(0, length1 - length2)
                val tmp2 = originalText.substring(length1 + (offset - length2))

                return "$tmp1 ... $tmp2"
            }
            TextUtils.TruncateAt.START -> {
                if (originalText == null) {
                    return null
                }
                if (truncateTo < 1) {
                    return originalText
                }
                if (originalText.length <= truncateTo) {
                    return originalText
                }
                if (truncateTo == 1) {

                    return " ... " + originalText.substring(originalText.length - 1, originalText.length)
                }
                // Keeps only the tail after the marker; e.g. a 10-character text with truncateTo 4
                // starts the substring at index 5.
                return " ... " + originalText.substring(originalText.length - truncateTo - 1, originalText.length)
            }
            else -> {}
        }
        return originalText
    }


    /**
     * 根据长度获取可显示的文本长度
     * **/
    private fun getVisibleLength(): Int {

        // Layout is built by super.onMeasure. This counts characters from the first line through
        // the last line that is both allowed by maxLines and present in the layout.
        val start = layout.getLineStart(0)
        val end = layout.getLineEnd(minOf(maxLines, layout.lineCount) - 1)

        val visibleText = text.toString().substring(start, end)

        return visibleText.length
    }

}
