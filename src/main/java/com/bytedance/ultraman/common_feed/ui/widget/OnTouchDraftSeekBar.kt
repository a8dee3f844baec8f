/*
 * A SeekBar with a two-value style flag that changes only its height scale. Its fade animators are
 * built new, from the current alpha, on each read, so an interrupted fade goes on from where it
 * stopped.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The seek bar under a feed video. It is dragged from anywhere in its container (the container
 * passes its touches on), shows in two styles ([setShowType]: 0 thin, 1 highlighted while paused
 * or dragged) and fades out and in around the volume display ([hideAnim], [showAnim]).
 */
class OnTouchDraftSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /** 0: the thin playing style; 1: the highlighted style. */
    var showType = 0
        /**
         * The setter is private, so changes go through setShowType and scaleY keeps in step.
         */
        private set

    fun setShowType(type: Int) {
        // Only a real change touches scaleY. Style 1 is full height and 0 is 60 % of it, scaled
        // about the view's pivot.
        if (showType != type) {
            showType = type
            scaleY = if (type == 1) 1.0f else 0.6f
        }
    }

    /** Fades the bar out (the volume display takes its place). */
    val hideAnim: Animator
        get() = ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).setDuration(ANIM_DURATION)

    /** Fades the bar back in. */
    val showAnim: Animator
        get() = ObjectAnimator.ofFloat(this, "alpha", alpha, 1f).setDuration(ANIM_DURATION)

    companion object {
        // The same 200 ms as AudioControlView's fades, so the two views cross-fade in step.
        private const val ANIM_DURATION = 200L
    }
}
