/*
 * Image span that draws an emoji vertically centered on the text and takes its width from the
 * drawable bounds. getSize also reshapes the line's font metrics around the image. When layout
 * passes a range whose length differs from spanLength, draws alternate: one draw paints and sets
 * suppressed, after which getSize reports 0 and the next draw skips and clears the flag.
 */
package com.bytedance.ies.xelement.text.emoji

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class EmojiSpan(
    drawable: Drawable,
    private val spanLength: Int?,
    private val text: CharSequence?
) : ImageSpan(drawable) {
    private var leftPadding: Int = 0
    /**
     * Shared state between getSize and draw across calls, so results depend on the order of those
     * calls.
     */
    private var suppressed = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        spanLength?.let {
            if (it != end - start && suppressed) {
                return 0
            }
        }

        val drawable = this.drawable
        val rect = drawable.bounds

        // Example: a font box of 40 and a 36-pixel image give halfDrHeight 18 and
        // quarterFontHeight 10, so top and ascent become -28 and bottom and descent become 8, a
        // 36-pixel band centered 10 above the baseline.
        fm?.let {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top

            val halfDrHeight = drHeight / 2
            val quarterFontHeight = fontHeight / 4
            val newTop = -(halfDrHeight + quarterFontHeight)
            val newBottom = halfDrHeight - quarterFontHeight


            fm.top = newTop
            fm.ascent = newTop
            fm.bottom = newBottom
            fm.descent = newBottom
        }

        // Bounds start at 0, so right is the width set by EmojiHelper.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        spanLength?.let {
            if (it != end - start && suppressed) {
                suppressed = false
                return
            }
        }

        val drawable = this.drawable
        val fmPaint = paint.fontMetricsInt
        // Despite the name, this is twice the vertical center of the font box, (y + ascent) + (y +
        // descent). Example: baseline 100, ascent -30 and descent 8 give 178, so the center is 89.
        val fontHeight = fmPaint.descent + y + y + fmPaint.ascent
        val centerY = fontHeight / 2

        // Bounds start at top 0, so bottom is the image height; translateY puts the image's center
        // on the text's center.
        val drHeight = drawable.bounds.bottom
        val drCenterY = drHeight / 2
        val translateY = centerY - drCenterY

        canvas.save()
        canvas.translate(x + leftPadding, translateY.toFloat())
        drawable.draw(canvas)
        canvas.restore()

        spanLength?.let {
            if (it != end - start) {
                suppressed = true
            }
        }
    }

    /**
     * Returns the emoji key that EmojiHelper.updateEmojis compares to decide whether spans are
     * stale, or empty text when none was given.
     */
    fun getText(): CharSequence {
        return text ?: ""
    }
}
