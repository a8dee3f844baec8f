/*
 * Synthesizes a touch gesture on a view by calling dispatchTouchEvent directly: a DOWN at the
 * start point, MOVE events along the way, and a closing event at the end point. A duration of zero
 * or less sends DOWN, one MOVE and UP immediately. Otherwise a ValueAnimator interpolates between
 * the two points with PointEvaluator, TouchUpdateListener sends a MOVE for each frame, and
 * TouchAnimatorListener sends UP on end or CANCEL on cancel. Since ValueAnimator runs only on
 * Looper threads, the timed path must be called from one, normally the main thread.
 */
package com.bytedance.ultraman.m_profile.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

object TouchEventAnimator{
    @JvmStatic
    fun animateTouch(targetView: View, fromPosition: Pair<Float, Float>, toPosition: Pair<Float, Float>, duration: Long) {
        if (duration <= 0) {
            dispatchTap(targetView, fromPosition, toPosition)
        } else {
            animateTouchWithDuration(targetView, fromPosition, toPosition, duration)
        }
    }

    private fun dispatchTap(view: View, fromPos: Pair<Float, Float>, toPos: Pair<Float, Float>) {
        view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_DOWN, fromPos.first, fromPos.second))
        view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_MOVE, toPos.first, toPos.second))
        view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_UP, toPos.first, toPos.second))
    }

    private fun animateTouchWithDuration(view: View, fromPos: Pair<Float, Float>, toPos: Pair<Float, Float>, duration: Long) {
        val animator = ValueAnimator.ofObject(PointEvaluator(), fromPos, toPos)
        animator.addUpdateListener(TouchUpdateListener(view))
        animator.addListener(TouchAnimatorListener(view, toPos))
        // DOWN is sent before start() so the first frame's MOVE already follows a DOWN.
        view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_DOWN, fromPos.first, fromPos.second))
        animator.duration = duration
        animator.start()
    }

    private fun obtainMotionEvent(action: Int, x: Float, y: Float): MotionEvent {
        // Down time and event time are the same instant, and metaState is 0.
        return MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), action, x, y, 0)
    }

    class TouchUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // If the animated value is not a Pair, the safe cast yields null and the MOVE is sent
            // at (0, 0).
            val pos = animation.animatedValue as? Pair<Float, Float>
            val x = pos?.first ?: 0f
            val y = pos?.second ?: 0f
            view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_MOVE, x, y))
        }
    }

    class TouchAnimatorListener(val view: View, val toPos: Pair<Float, Float>) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_UP, toPos.first, toPos.second))
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // Animator.cancel() also calls onAnimationEnd afterwards, so a cancelled run sends
            // CANCEL and then UP.
            view.dispatchTouchEvent(obtainMotionEvent(MotionEvent.ACTION_CANCEL, toPos.first, toPos.second))
        }
    }

    class PointEvaluator : TypeEvaluator<Pair<Float, Float>> {
        fun evaluatePoint(fraction: Float, start: Pair<Float, Float>?, end: Pair<Float, Float>?): Pair<Float, Float> {
            // A missing endpoint makes every frame evaluate to the origin.
            if (start == null || end == null) return 0f to 0f
            val startX = start.first
            val startY = start.second
            val endX = end.first
            val endY = end.second
            // Linear interpolation on each axis: fraction 0.5 from (0, 0) to (100, 40) gives (50,
            // 20).
            val x = startX + fraction * (endX - startX)
            val y = startY + fraction * (endY - startY)
            return x to y
        }

        override fun evaluate(fraction: Float, startValue: Pair<Float, Float>?, endValue: Pair<Float, Float>?): Pair<Float, Float> {
            return evaluatePoint(fraction, startValue, endValue)
        }
    }
}
