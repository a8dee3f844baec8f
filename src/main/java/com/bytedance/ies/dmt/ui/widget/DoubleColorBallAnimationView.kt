/*
 * startLoadingAnimation creates one infinite, linear 700ms animator from 0 to 1, and each update
 * stores fraction and redraws. onDraw works out both balls' positions and the right ball's size
 * from fraction alone. stopLoadingAnimation cancels and drops the animator, resets fraction and
 * redraws the resting frame. Detaching from the window stops it as well. isLoading just reports
 * whether an animator is held.
 */
package com.bytedance.ies.dmt.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min

/**
 * Loading indicator of two balls of different colours that circle past each other in the
 * middle of the view, while [startLoadingAnimation] has started it and until
 * [stopLoadingAnimation] (or the view leaving the window) stops it.
 */
class DoubleColorBallAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val radius = 4.5f * density
    private val distance = 9f * density
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3FE0E7.toInt() }
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFE2C55.toInt() }
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    val isLoading: Boolean
        get() = animator != null

    fun startLoadingAnimation() {
        // A second call while running does nothing, so only one animator ever drives fraction.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 700L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopLoadingAnimation() {
        animator?.cancel()
        animator = null
        // Reset to 0 so the stopped view rests on the cycle's first frame.
        fraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // Stopping here keeps the infinite animator from running on, and redrawing, after the view
        // has left the window.
        stopLoadingAnimation()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Desired size before padding: at density 2, radius is 9 and distance is 18, giving a
        // width of (18+9)*2=54px and a height of 18px; resolveSize then applies the parent's
        // limits.
        val width = resolveSize(((distance + radius) * 2 + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val height = resolveSize((radius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The balls swap sides once per cycle: the offset runs from -distance to +distance and
        // back, and the ball moving to the front is drawn last, so it passes over the other.
        val offset = (-cos(2 * PI * fraction)).toFloat() * distance / 2
        // Only the right ball shrinks: fraction 0 gives 1.0, fraction 0.5 gives 0.9, and fraction
        // near 1 gives 0.8; min keeps the scale at most 1.
        val scale = min(1f, 0.8f + 0.2f * (1 - fraction))
        // At fraction 0 the offset is -distance/2, so the right-paint ball sits left of centre; at
        // 0.5 it is +distance/2 and the balls have swapped sides. The draw order flips at that
        // point.
        if (fraction < 0.5f) {
            canvas.drawCircle(cx + offset, cy, radius * scale, rightPaint)
            canvas.drawCircle(cx - offset, cy, radius, leftPaint)
        } else {
            canvas.drawCircle(cx - offset, cy, radius, leftPaint)
            canvas.drawCircle(cx + offset, cy, radius * scale, rightPaint)
        }
    }
}
