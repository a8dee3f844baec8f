/*
 * Lays out an icon and a level bar in one row and starts fully transparent. Each volume key press
 * reads the current and the maximum STREAM_MUSIC level and restarts a 1.5 s timer. When the timer
 * fires, the listener's onShowAnimation is called. The view never starts its own animators, so the
 * listener must run hideVolumeAnim together with the seek bar's show animation. When
 * hideVolumeAnim ends, onResetAnimation tells the listener the swap back is complete.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import android.widget.LinearLayout
import android.media.AudioManager

/**
 * The volume display that takes the seek bar's place for a moment when a volume key is pressed:
 * a speaker icon and the current volume. [showFlagOn]/[showFlagOff] show the new level after
 * volume up/down; it then hides itself and asks the listener to bring the seek bar back.
 */
class AudioControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnAudioControlViewHideListener {
        /**
         * Called when the hide delay runs out; the view starts no animation on its own.
         */
        fun onShowAnimation()

        /**
         * Called at the end of every hideVolumeAnim this view builds, whether it finished or was
         * cancelled.
         */
        fun onResetAnimation()
    }

    private var hideListener: OnAudioControlViewHideListener? = null
    private val icon = AppCompatImageView(context)
    private val level = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val hideRunnable = Runnable { hideListener?.onShowAnimation() }

    init {
        orientation = HORIZONTAL
        // Hidden through alpha, not visibility, so the fade animators can take it up from 0.
        alpha = 0f
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(level, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnAudioControlViewHideListener(listener: OnAudioControlViewHideListener?) {
        hideListener = listener
    }

    /**
     * Shown and hidden by alpha alone; the view never changes its visibility, so any alpha above
     * zero, even partway through a fade, counts as visible.
     */
    fun isVolumeVisible(): Boolean = alpha > 0f

    /**
     * Each read builds a new animator that starts from the current alpha, so an interrupted fade
     * goes on from where it stopped instead of jumping.
     */
    val showVolumeAnim: Animator
        get() = ObjectAnimator.ofFloat(this, "alpha", alpha, 1f).setDuration(ANIM_DURATION)

    val hideVolumeAnim: Animator
        get() = ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).setDuration(ANIM_DURATION).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideListener?.onResetAnimation()
                }
            })
        }

    /** Volume went up: show the level, then hide after a while. */
    fun showFlagOn() {
        showLevel()
        icon.isSelected = true
    }

    /** Volume went down: show the level (muted icon at 0), then hide after a while. */
    fun showFlagOff() {
        showLevel()
        // Selected means sound on. It is selected unless the level just read is 0: stepping down
        // from 1 to 0 gives progress 0 and the muted icon. If there was no AudioManager, progress
        // keeps its old value.
        icon.isSelected = level.progress > 0
    }

    private fun showLevel() {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audio != null) {
            level.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            level.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        // Removing the callback before posting makes each press push the hide back: three presses
        // 1 s apart hide 1.5 s after the last one.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY)
    }

    /**
     * Stops a pending hide callback and any ViewPropertyAnimator on this view. The ObjectAnimators
     * the getters hand out belong to whoever started them.
     */
    fun cancelAnimation() {
        removeCallbacks(hideRunnable)
        animate().cancel()
    }

    companion object {
        private const val ANIM_DURATION = 200L
        private const val HIDE_DELAY = 1500L
    }
}
