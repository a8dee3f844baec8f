/*
 * A drawable wrapper that spins the wrapped drawable about the centre of its bounds, one turn per
 * second, and reports its state through Animatable. start sets up a ValueAnimator from 0 to 360
 * whose listener stores the angle and invalidates. draw rotates the canvas by that angle before
 * drawing the wrapped drawable. stop clears the listeners and cancels.
 */
package com.bytedance.ultraman.uikits.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

import androidx.appcompat.graphics.drawable.DrawableWrapper

@SuppressLint("RestrictedApi")
open class RotatingDrawable : DrawableWrapper, Animatable {

    private var rotation = 0f

    private var scale = 0f

    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 360)

    private var running = false

    constructor(drawable: Drawable?) : super(drawable)

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        if (bounds == null)
            return

        if (bounds.width() < bounds.height()) {
            scale = bounds.width().toFloat() / wrappedDrawable.intrinsicWidth
        } else
            scale = bounds.height().toFloat() / wrappedDrawable.intrinsicHeight

    }

    override fun draw(canvas: Canvas) {
        if (wrappedDrawable == null)
            return

        canvas.save()

        // The pivot is the centre of the bounds; e.g. bounds 0,0,60,60 spin around 30,30.
        canvas.rotate(
            rotation,
            (bounds.left + bounds.right) / 2f,
            (bounds.top + bounds.bottom) / 2f
        )

        wrappedDrawable.draw(canvas)

        canvas.restore()
    }

    override fun start() {
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        // Each start call adds another listener; stop removes all of them with
        // removeAllUpdateListeners.
        animator.addUpdateListener {
            rotation = (it.animatedValue as Int).toFloat()
            invalidateSelf()
        }
        animator.start()

        running = true
    }

    override fun stop() {
        running = false

        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    override fun isRunning(): Boolean {
        return running
    }
}
