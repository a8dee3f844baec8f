/*
 * An inline image span that pads a drawable on both sides and centres it vertically on the text
 * line. getSize reserves the width and, when font metrics are requested, resizes the line's ascent
 * and descent to the drawable's height around the text centre. draw then moves the canvas by the
 * same centring so the image lands in the space getSize reserved.
 */
package com.bytedance.ultraman.uikits.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CopyrightImageSpan(
    drawable: Drawable,
    private val paddingStart: Int,
    private val paddingEnd: Int
) : ImageSpan(drawable) {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fmi != null) {
            // center the drawable vertically on the text line
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2

            fmi.ascent = centerY - drHeight / 2
            fmi.top = fmi.ascent
            fmi.bottom = centerY + drHeight / 2
            fmi.descent = fmi.bottom
        }
        // The width uses the drawable's right edge, which equals its width only when its bounds
        // start at x 0; e.g. paddings 4 and 6 around a 20px drawable reserve 30px.
        return paddingStart + rect.right + paddingEnd
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = getDrawable()
        canvas.save()
        val fmPaint = paint.fontMetricsInt
        val xPos = x + paddingStart
        // y + descent - fontHeight / 2 is the text centre measured from the baseline; half the
        // drawable height is then subtracted to reach its top edge.
        val transY =
            y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2
        canvas.translate(xPos, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
