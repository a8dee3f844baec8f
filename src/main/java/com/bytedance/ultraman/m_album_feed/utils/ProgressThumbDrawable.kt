/*
 * Draws a filled, anti-aliased circle centred in the drawable's bounds, with a radius that moves
 * between a small and a large value. expand and shrink pass each frame of a 300 ms animator to
 * setRadius, and every radius change invalidates the drawable so the host view redraws it.
 */
package com.bytedance.ultraman.m_album_feed.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import com.bytedance.ultraman.utils.DensityUtils

class ProgressThumbDrawable: Drawable() {

    companion object {
        private val minRadius = DensityUtils.dpToPx(3.0).toFloat()
        private val maxRadius = DensityUtils.dpToPx(6.0).toFloat()
    }

    private val paint = Paint()
    /**
     * Starts at the small radius, which matches the collapsed state that shrink ends in.
     */
    private var radius = minRadius
    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    fun setDotColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun setRadius(r: Float) {
        radius = r
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
    }

    override fun getIntrinsicWidth(): Int {
        return (minRadius*2).toInt()
    }

    /**
     * Height is three times the large radius while width is only the small diameter, so the
     * expanded circle is wider than the intrinsic width but still fits within the height.
     */
    override fun getIntrinsicHeight(): Int {
        return maxRadius.toInt() * 3
    }

    fun expand() {
        // Always starts from the fixed small radius, so a call made during a shrink restarts the
        // animation from minRadius.
        val animator = ValueAnimator.ofFloat(minRadius, maxRadius)
        animator.addUpdateListener {
            setRadius(it.animatedValue as Float)
        }
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator(1.5f)
        animator.start()
    }

    fun shrink() {
        val animator = ValueAnimator.ofFloat(maxRadius, minRadius)
        animator.addUpdateListener {
            setRadius(it.animatedValue as Float)
        }
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator(1.5f)
        animator.start()
    }
}
