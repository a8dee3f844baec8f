/*
 * Cuts text that would run past maxLines and ends it with "...". setText marks the text as
 * unchecked. The next onMeasure finds where the last allowed line ends, and refreshEllipsis sets a
 * shortened copy. The offset is kept so the new text is not cut again.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.logging.AppLogger

/**
 * 这是一个限制最大显示行数，并且在末尾有省略号的textview，使用setMaxLines可以设置最大显示行数。
 */
class MaxLinesEllipsizeEndTextView : MentionTextView {
    /**
     * -1 means the current text has not been checked yet. Otherwise it is the character offset
     * where the last allowed line ends.
     */
    private var visibleEndOffset = 0
    /**
     * An empty override, so setting a maximum size has no effect.
     */
    override fun setMaxSize(maxSize: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (visibleEndOffset < 0) {
                val layout = layout
                if (layout.lineCount > maxLines) {
                    visibleEndOffset = layout.getLineVisibleEnd(maxLines - 1)
                    refreshEllipsis()
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    private fun refreshEllipsis() {
        // Saved because setText below resets the field to -1. Restoring it stops the next measure
        // from truncating again.
        val visibleEndOffset = visibleEndOffset
        setText(addEllipsizeEnd(text))
        this.visibleEndOffset = visibleEndOffset
    }

    private fun addEllipsizeEnd(text: CharSequence): CharSequence {
        var text = text
        Log.i(TAG, "addEllipsizeEnd: $text")
        val ellipsize: CharSequence = "..."
        // Example: with an offset of 40 and text of 100 characters, the first 37 are kept and
        // "..." brings the length back to 40. Spans are kept only for SpannableString input.
        if (text.length > visibleEndOffset - ellipsize.length) {
            text = text.subSequence(0, visibleEndOffset - ellipsize.length)
        }
        return if (text is SpannableString) {
            SpannableStringBuilder(text).append(ellipsize)
        } else text.toString() + ellipsize
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        Log.i(TAG, "setText: $text")
        visibleEndOffset = -1
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    companion object {
        private const val TAG = "EllipsizeEndTextView"
    }
}
