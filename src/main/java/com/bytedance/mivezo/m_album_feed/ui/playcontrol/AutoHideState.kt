/*
 * Shows the gesture guide overlay, then hands control back to the mini seek bar. Entering fades
 * the guide in over 150 ms, loops its Lottie animation and arms a 6000 ms timer. When the timer
 * fires, the guide is hidden and the context moves to its shared miniSeekBarState. Tapping the
 * guide fades it out and dispatches event 101 back through the context. Event 203 cancels the
 * timer and hides the guide but stays in this state; event 401 cancels the timer and enters
 * playingState.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.ultraman.m_album_feed.utils.AlbumSeekBarPrefs

class AutoHideState(private val playControlContext: PlayControlContext)
    : PlayControlState(playControlContext) {

    /**
     * There is one instance per state object, so removeCallback matches it by identity on the
     * context's handler.
     */
    private val hideTask = object: DelayedTask() {
        override fun run() {
            hideControlsNow()
            returnToMiniSeek()
        }
    }

    override fun onEnter() {
        showControls()
        context.postDelayed2(hideTask, 6000)
    }

    override fun handleEvent(event: PlayControlEvent) {
        when (event.code) {
            203 -> {
                context.removeCallback(hideTask)
                hideControlsNow()
            }
            401 -> {
                context.getFeedHolder()?.getPlayVM()
                context.removeCallback(hideTask)
                context.setState(context.playingState)
                context.enterCurrentState()
            }
        }

    }

    /**
     * Does nothing unless both guide views exist and the group is visible, so a second call, or a
     * call before showControls, changes nothing.
     */
    private fun hideControlsNow() {
        playControlContext.getPanel().guideGroup?.let { layout ->
            playControlContext.getPanel().guideGesture?.let { lottieView ->
                if (layout.visibility == View.VISIBLE) {
                    layout.visibility = View.GONE
                    lottieView.cancelAnimation()
                }
            }
        }
    }
    private fun returnToMiniSeek() {
        context.removeCallback(hideTask)
        context.setState(context.miniSeekBarState)
        context.enterCurrentState()
    }

    /**
     * The fade-out on tap leaves alpha at 0. The next showControls animates alpha back to 1, and
     * its start action makes the group visible before that fade runs.
     */
    private fun showControls() {
        playControlContext.getPanel().guideGroup?.let { layout ->
            playControlContext.getPanel().guideGesture?.let { lottieView ->
                layout.setOnClickListener { view ->
                    layout.animate().alpha(0f).setDuration(150).withEndAction {
                        layout.visibility = View.GONE
                        lottieView.cancelAnimation()
                    }
                    playControlContext.dispatchEvent(101)
                }
                layout.animate().alpha(1f).setDuration(150).withStartAction(FadeInStartAction(layout, lottieView)).start()
            }
        }
    }

    class FadeInStartAction(
        private val layout: ConstraintLayout,
        private val view: LottieAnimationView
        ) : Runnable {
        override fun run() {
            layout.visibility = View.VISIBLE
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()
            AlbumSeekBarPrefs.setNewGuideShown(false)
        }
    }
}
