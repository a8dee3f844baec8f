/*
 * Drives the draggable seek bar under a feed video and swaps it with an audio control view. Player
 * and page events from the DataCenter arrive through onChanged and handleEvent, which restyle the
 * bar, move its progress or toggle it with the thin line progress bar. Dragging runs
 * onStartTrackingTouch, onProgressChanged and onStopTrackingTouch: the tracking flag blocks player
 * progress updates meanwhile, and the drag end seeks the controller and posts hideRunnable to
 * restore the default style. A FlagEvent from EventBus plays the volume animation, whose
 * AnimatorSet playShowAnimation needs before it will run.
 */
package com.bytedance.ultraman.common_feed.feedwidget.view

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.quick.player.TeenVideoPlayerManager
import com.bytedance.ultraman.common_feed.ui.widget.AudioControlView
import com.bytedance.ultraman.common_feed.ui.widget.OnTouchDraftSeekBar
import com.bytedance.ultraman.common_feed.utils.DurationFormatter
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.widgets.LineProgressBar
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

/**
 * Observes DataCenter events and EventBus volume events; onDetach removes both registrations and
 * stops pending animations and callbacks.
 */
open class TeenMiniSeekBarWidgetView(
    view: View, private var listener: SeekStateListener?
) : BaseWidgetView(view), SeekBar.OnSeekBarChangeListener, Observer<DataEvent> {

    /**
     * Set only when bindView receives a LinearLayout; it is the view that posts and removes
     * hideRunnable.
     */
    private var rootView2: View? = null
    private var seekBarContainer: FrameLayout? = null
    private var audioView: AudioControlView? = null
    private var progressBar: LineProgressBar? = null
    private var seekBar: OnTouchDraftSeekBar? = null
    private var durationLayout: LinearLayout? = null
    private var currentTimeView: DmtTextView? = null
    private var totalTimeView: DmtTextView? = null
    private var volumeAnimSet: AnimatorSet? = null
    private var showAnimSet: AnimatorSet? = null
    private var progressValue = 0
    private var totalDuration = 0
    private var tracking = false

    override fun onChanged(t: DataEvent?) {
        handleEvent(t)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(view: View) {
        // Any other root type leaves every child null and skips EventBus registration, so later
        // calls fall through their safe calls.
        if (view is LinearLayout) {
            EventBusUtils.registerSafely(this)
            seekBarContainer = view.findViewById(R.id.seek_bar_container)
            audioView = view.findViewById(R.id.audio_view)
            progressBar = view.findViewById(R.id.line_progress_bar_container)
            seekBar = view.findViewById(R.id.seek_bar)
            durationLayout = view.findViewById(R.id.video_seek_duration)
            currentTimeView = view.findViewById(R.id.current_seek_video_time)
            totalTimeView = view.findViewById(R.id.total_video_time)
            seekBar?.setOnSeekBarChangeListener(this)
            // The container forwards its touches to the seek bar so a larger area drags it, and
            // stops its parent intercepting the gesture; returning true consumes touches even
            // while the bar is disabled.
            seekBarContainer?.setOnTouchListener { v, event ->
                if (isSeekBarEnabled) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    seekBar?.onTouchEvent(event)
                }
                true
            }
            rootView2 = view
        }
    }

    override fun bindState(state: WidgetState?) {
        super.bindState(state)
        audioView?.setOnAudioControlViewHideListener(object : AudioControlView.OnAudioControlViewHideListener {
            override fun onShowAnimation() {
                playShowAnimation()
            }

            override fun onResetAnimation() {
                resetAnimation()
            }
        })
        // A missing video or duration gives 0, which the total time label then shows.
        totalDuration = DurationFormatter.toSeconds(aweme?.video?.duration ?: 0)
        updateSeekBarVisibility()
    }

    override fun onDetach() {
        stopAnimations()
        dataCenter?.removeObserver(this)
        EventBusUtils.unregisterSafely(this)
    }

    /**
     * Each of the eight keys reaches handleEvent through onChanged.
     */
    override fun onDataCenterReady(dataCenter: DataCenter?) {
        dataCenter?.run {
            observe(OnPageUnSelected, this@TeenMiniSeekBarWidgetView)
            observe(OnPageSelected, this@TeenMiniSeekBarWidgetView)
            observe(StopAnimation, this@TeenMiniSeekBarWidgetView)
            observe(OnPlayStarted, this@TeenMiniSeekBarWidgetView)
            observe(OnPlayPaused, this@TeenMiniSeekBarWidgetView)
            observe(OnPlayProgressChange, this@TeenMiniSeekBarWidgetView)
            observe(OnPlayBuffering, this@TeenMiniSeekBarWidgetView)
            observe(OnPlayFailed, this@TeenMiniSeekBarWidgetView)
        }
    }

    open fun handleEvent(event: DataEvent?) {
        event ?: return
        when (event.key) {
            OnPageUnSelected -> showSeekBar()
            // Replays the show animation, then resets the bar's max and progress for the newly
            // selected item.
            OnPageSelected -> {
                playShowAnimation()
                updateSeekBarVisibility()
            }
            OnPlayStarted -> applyDefaultStyle()
            OnPlayPaused -> applyHighlightStyle()
            OnPlayProgressChange -> {
                // The payload must be a Long; a null value returns early.
                val progress = event.getValue<Any?>() as Long? ?: return
                // Skipped while dragging so the thumb stays under the finger instead of jumping to
                // the player position.
                if (isSeekBarEnabled && tracking.not()) seekBar?.progress = progress.toInt()
            }
            OnPlayBuffering -> {
                val buffering = event.getValue<Any?>() as Boolean? ?: return
                // Buffering hides the bar and shows the line progress bar; the end of buffering
                // reverses it.
                if (buffering) dimSeekBar() else showSeekBar()
            }
            OnPlayFailed -> showSeekBar()
            StopAnimation -> stopAnimations()
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        listener?.onSeekingChanged(true)
        tracking = true
        applyHighlightStyle()
        durationLayout?.visibility = View.VISIBLE
        currentTimeView?.text = DurationFormatter.formatTime(progressValue)
        totalTimeView?.text = DurationFormatter.formatTime(totalDuration)
        // Cancels a pending hide so the highlight style is not reverted mid-drag.
        rootView2?.removeCallbacks(hideRunnable)
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (tracking) {
            progressValue = DurationFormatter.toSeconds(progress)
            currentTimeView?.text = DurationFormatter.formatTime(progressValue)
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        listener?.onSeekingChanged(false)
        tracking = false
        durationLayout?.visibility = View.GONE
        // With no controller, neither the seek nor the delayed return to the default style
        // happens.
        controller?.run {
            bar?.run {
                // Seeks to progress scaled to 0..100, e.g. progress 1500 of max 3000 gives 50.
                seekTo((progress.toFloat()) / max * 100)
            }
            // Resume playback when the player is in PLAY_STATE_PAUSE and the fragment is visible
            if (getState() == TeenVideoPlayerManager.PLAY_STATE_PAUSE &&
                (fragment as? KyBaseFragment)?.isEffectivelyVisible() == true
            ) {
                start2()
            }
            // Reverts to the default style after hideDelay, 2000 ms unless overridden.
            rootView2?.postDelayed(hideRunnable, hideDelay)
        }
    }

    private val hideRunnable = Runnable { applyDefaultStyle() }

    private fun updateSeekBarVisibility() {
        if (isSeekBarEnabled) {
            // Max is the video duration, falling back to 100 when it is missing; progress restarts
            // at 0.
            seekBar?.max = aweme?.video?.duration ?: 100
            seekBar?.progress = 0
            ViewUtils.setVisibilityIfChanged(seekBar, View.VISIBLE)
            seekBar?.alpha = 1f
            ViewUtils.setVisibilityIfChanged(seekBarContainer, View.VISIBLE)
        } else {
            ViewUtils.setVisibilityIfChanged(seekBar, View.GONE)
            ViewUtils.setVisibilityIfChanged(seekBarContainer, View.GONE)
        }
    }

    /**
     * Used while paused or dragging; setShowType(1) goes with the highlight drawables, while
     * applyDefaultStyle uses 0.
     */
    private fun applyHighlightStyle() {
        seekBar?.run {
            progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.teen_feed_seek_bar_progress_layer_highlight
            )
            thumb = ContextCompat.getDrawable(context, R.drawable.teen_feed_seek_bar_thumb_highlight)
            setShowType(1)
        }
    }

    private fun applyDefaultStyle() {
        seekBar?.run {
            progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.teen_feed_seek_bar_progress_layer_default
            )
            thumb = ContextCompat.getDrawable(context, R.drawable.teen_feed_seek_bar_thumb_default)
            setShowType(0)
        }
    }

    /**
     * Needs the audio view, the seek bar and a volume animation already created by
     * onVolumeChangeEvent; the seek bar's show animation starts after the audio view's hide
     * animation.
     */
    private fun playShowAnimation() {
        val audio = audioView ?: return
        val bar = seekBar ?: return
        volumeAnimSet ?: return
        val set = showAnimSet ?: AnimatorSet()
        set.play(bar.showAnim).after(audio.hideVolumeAnim)
        set.start()
    }

    /**
     * Returns to the state before the show animation: seek bar transparent, audio view opaque.
     */
    private fun resetAnimation() {
        val audio = audioView ?: return
        val bar = seekBar ?: return
        showAnimSet?.cancel()
        bar.alpha = 0f
        audio.alpha = 1f
    }

    /**
     * Resets alphas first, then cancels the volume set, the audio and bar animations, the line
     * progress bar and any pending hide.
     */
    private fun stopAnimations() {
        resetAnimation()
        volumeAnimSet?.cancel()
        volumeAnimSet?.removeAllListeners()
        audioView?.cancelAnimation()
        progressBar?.clearAnimation()
        progressBar?.release()
        seekBar?.clearAnimation()
        rootView2?.removeCallbacks(hideRunnable)
    }

    /**
     * False when the item, its video control or the flag is missing, or the flag is anything but
     * 1.
     */
    open val isSeekBarEnabled: Boolean
        get() = aweme?.videoControl?.draftProgressBar == 1

    fun showSeekBar() {
        seekBar?.alpha = 1f
        progressBar?.hide()
    }

    open fun dimSeekBar() {
        seekBar?.alpha = 0f
        progressBar?.show()
    }

    @Subscribe
    fun onVolumeChangeEvent(event: FlagEvent) {
        // Returns when the volume view is already visible so the animation is not restarted.
        audioView ?: return
        if (audioView?.isVolumeVisible() == true) return

        val audio = audioView ?: return
        val bar = seekBar ?: return
        val set = AnimatorSet()
        // The seek bar hides first, then the volume view shows; the set is kept so
        // playShowAnimation and stopAnimations can reach it.
        set.play(audio.showVolumeAnim).after(bar.hideAnim)
        set.addListener(VolumeAnimatorListener(audio, bar, event))
        set.start()
        volumeAnimSet = set
    }

    open val hideDelay: Long
        get() = 2000L

    /**
     * DataCenter keys this view observes and matches in handleEvent.
     */
    companion object {
        private const val OnPageSelected = "on_page_selected"
        private const val OnPageUnSelected = "on_page_unselected"
        private const val OnPlayStarted = "on_playing"
        private const val OnPlayPaused = "on_video_pause"
        private const val OnPlayProgressChange = "on_play_progress_change"
        private const val OnPlayBuffering = "on_buffering"
        private const val OnPlayFailed = "on_play_failed"

        private const val StopAnimation = "stop_animation"
    }

    /**
     * Told true when a drag starts and false when it ends, before the bar's own state changes.
     */
    interface SeekStateListener {

        fun onSeekingChanged(seeking: Boolean)
    }
}
