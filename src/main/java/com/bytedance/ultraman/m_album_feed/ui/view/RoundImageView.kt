/*
 * Draws the image inside a rounded rectangle and outlines that shape with a half-transparent white
 * stroke. onMeasure stores the measured size, and onDraw rebuilds the path from it on every frame.
 * onDraw then clips the canvas to the path, lets the base class draw the image, and strokes the
 * same path with a reused Paint. onMeasure has to run before onDraw, because the size fields start
 * at zero.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.common.utility.DimensionUtils

class RoundImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Written only in onMeasure and read by onDraw to place every point of the path.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    private val cornerRadius = DimensionUtils.dpToPx(context, 10f)
    /**
     * Shared by the clip and the stroke, and reset at the start of each onDraw so segments from
     * earlier frames don't build up.
     */
    private val clipPath = Path()

    private val strokeWidth = DimensionUtils.dpToPx(context, 2f)
    private val strokeColor = Color.WHITE
    private val strokePaint = Paint()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth * 1.0f
        viewHeight = measuredHeight * 1.0f
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // The path runs clockwise from (r, 0), and each corner is a quadratic curve whose control
        // point is the real corner. For a 100x60 px view with r = 10 px, the top edge goes from
        // (10, 0) to (90, 0) and then curves to (100, 10).
        clipPath.moveTo(cornerRadius, 0f)
        clipPath.lineTo(viewWidth - cornerRadius, 0f)
        clipPath.quadTo(viewWidth, 0f, viewWidth, cornerRadius)
        clipPath.lineTo(viewWidth, viewHeight - cornerRadius)
        clipPath.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight)
        clipPath.lineTo(cornerRadius, viewHeight)
        clipPath.quadTo(0f, viewHeight, 0f, viewHeight - cornerRadius)
        clipPath.lineTo(0f, cornerRadius)
        clipPath.quadTo(0f, 0f, cornerRadius, 0f)
        // Clipping before the image draw keeps the image corners inside the rounded path.
        canvas?.clipPath(clipPath)
        super.onDraw(canvas)
        // The stroke is centred on the path, so the clip keeps the inner half of its 2dp width,
        // drawn over the image's edge.
        canvas?.let { drawStroke(it, strokeWidth, strokeColor) }
    }

    private fun drawStroke(canvas: Canvas, width: Float, color: Int) {
        configureStrokePaint(width, color)
        canvas.drawPath(clipPath, strokePaint)
    }

    /**
     * Runs on every stroke draw. Alpha is set after color because setting the color also replaces
     * the alpha. A value of 128 out of 255 leaves the white about half transparent.
     */
    private fun configureStrokePaint(width: Float, color: Int) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = width
        strokePaint.color = color
        strokePaint.alpha = 128
    }
}
