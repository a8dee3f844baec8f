/*
 * Frame layout that draws its children inside a rounded rectangle with a separate radius for each
 * corner. setCorners stores the radii, and each dispatchDraw builds a new path from the current
 * size and radii. setCorners does not invalidate the view, so a change shows only at the next
 * redraw.
 */
package com.bytedance.mivezo.m_profile.awemelist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout

class RoundFixedRatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FixedRatioFrameLayout(context, attrs, defStyleAttr) {
    private var cornerTopLeft = 0f
    private var cornerTopRight = 0f
    private var cornerBottomRight = 0f
    private var cornerBottomLeft = 0f
    /**
     * Each null argument keeps that corner's current radius.
     */
    fun setCorners(
        topLeft: Float? = null,
        topRight: Float? = null,
        bottomRight: Float? = null,
        bottomLeft: Float? = null
    ) {
        cornerTopLeft = topLeft ?: cornerTopLeft
        cornerTopRight = topRight ?: cornerTopRight
        cornerBottomRight = bottomRight ?: cornerBottomRight
        cornerBottomLeft = bottomLeft ?: cornerBottomLeft
    }

    /**
     * Path.addRoundRect takes eight values as x/y radius pairs, clockwise from top-left; each pair
     * holds one value, so every corner is circular.
     */
    private val ridsArray: FloatArray
        get() {
            val cs = FloatArray(8)
            cs[1] = cornerTopLeft
            cs[0] = cornerTopLeft
            cs[3] = cornerTopRight
            cs[2] = cornerTopRight
            cs[5] = cornerBottomRight
            cs[4] = cornerBottomRight
            cs[7] = cornerBottomLeft
            cs[6] = cornerBottomLeft
            return cs
        }
    private val rect: RectF
        get() = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
    private val path: Path
        get() {
            val p = Path()
            p.addRoundRect(rect, ridsArray, Path.Direction.CW)
            return p
        }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clipping before super limits the children's drawing to the rounded shape. The view's own
        // background is drawn before dispatchDraw, so it is not clipped.
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
