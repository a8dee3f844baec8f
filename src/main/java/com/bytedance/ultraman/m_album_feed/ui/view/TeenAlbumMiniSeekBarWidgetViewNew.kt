/*
 * Drives a compact playback widget on a feed page, switching between a draggable seek bar, a thin
 * line progress bar, an audio control view and a time readout. Player and pager events arrive
 * through the DataCenter keys observed in onDataCenterReady and are dispatched in onDataEvent,
 * while volume flags arrive over EventBus. User drags go through the SeekBar listener callbacks,
 * which set isTracking so that incoming progress updates leave the bar alone, then seek the
 * controller on release. bindView must run first, since every view field stays null until then and
 * every use of those fields is null-guarded.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.quick.player.TeenVideoPlayerManager
import com.bytedance.ultraman.common_feed.ui.widget.AudioControlView
import com.bytedance.ultraman.common_feed.ui.widget.OnTouchDraftSeekBar
import com.bytedance.ultraman.common_feed.utils.DurationFormatter
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.widgets.LineProgressBar
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

class TeenAlbumMiniSeekBarWidgetViewNew(view: View) : BaseWidgetView(view), SeekBar.OnSeekBarChangeListener, Observer<DataEvent> {

    /**
     * Delay in milliseconds before hideRunnable restores the default seek bar style after a drag
     * ends.
     */
    val autoHideDelay: Long
        get() = 5000L

    /**
     * Resolved on first use from the fragment's activity; lazy caches the result, so a null
     * obtained while the fragment or activity is missing stays null.
     */
    private val viewModel: TeenAlbumActivityVM? by lazy(LazyThreadSafetyMode.NONE) {
        fragment?.activity?.run {
            TeenAlbumActivityVM.obtain(this)
        }
    }

    /**
     * Set between on_seek_start and on_seek_end; hideSeekBar does nothing while it is true.
     */
    private var isSeeking = false
    private var rootView3: View? = null
    private var seekBarContainer: RelativeLayout? = null
    private var audioControlView: AudioControlView? = null
    private var lineProgressBar: LineProgressBar? = null
    private var seekBar: OnTouchDraftSeekBar? = null
    private var durationLayout: LinearLayout? = null
    private var currentTimeText: DmtTextView? = null
    private var totalTimeText: DmtTextView? = null
    private var showAnimatorSet: AnimatorSet? = null
    private var hideAnimatorSet: AnimatorSet? = null
    /**
     * Seconds derived from the seek bar progress during a drag, shown in currentTimeText.
     */
    private var currentSeekTime = 0
    private var totalDuration = 0
    /**
     * True only while the user drags; it blocks on_play_progress_change from moving the bar and
     * gates onProgressChanged.
     */
    private var isTracking = false

    /**
     * False when there is no aweme, no video, or a duration of zero or less; the seek bar is then
     * hidden and container touches are not forwarded.
     */
    val hasVideoDuration: Boolean
        get() = (aweme?.video?.duration ?: 0) > 0

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(view: View) {
        // Only a LinearLayout root is bound; any other view leaves every field null and skips
        // EventBus registration.
        if (view is LinearLayout) {
            EventBusUtils.registerSafely(this)
            seekBarContainer = view.findViewById(ResourceIds.id.seek_bar_container)
            audioControlView = view.findViewById(ResourceIds.id.audio_view)
            lineProgressBar = view.findViewById(ResourceIds.id.line_progress_bar_container)
            seekBar = view.findViewById(ResourceIds.id.seek_bar)
            durationLayout = view.findViewById(ResourceIds.id.video_seek_duration)
            currentTimeText = view.findViewById(ResourceIds.id.current_seek_video_time)
            totalTimeText = view.findViewById(ResourceIds.id.total_video_time)
            seekBar?.run {
                setOnSeekBarChangeListener(this@TeenAlbumMiniSeekBarWidgetViewNew)
            }
            seekBarContainer?.run {
                // Touches anywhere on the container are forwarded to the seek bar
                setOnTouchListener { v, event ->
                    if (hasVideoDuration) {
                        // Stops ancestors such as a pager from intercepting the rest of the
                        // gesture, so drags reach the seek bar.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        seekBar?.run {
                            onTouchEvent(event)
                        }
                    }
                    // Consumes every touch even without a duration, so the container never passes
                    // it on.
                    true
                }
            }
            // Kept for the visibility and alpha toggles and for posting or removing hideRunnable.
            rootView3 = view
        }
    }

    override fun bindState(state: WidgetState?) {
        super.bindState(state)
        audioControlView?.run {
            setOnAudioControlViewHideListener(object : AudioControlView.OnAudioControlViewHideListener {
                override fun onShowAnimation() {
                    playShowAnimation()
                }

                override fun onResetAnimation() {
                    cancelShowAnimation()
                }

            })
        }
        // Seconds for the total-time label; the seek bar max uses the raw duration, so bar
        // progress stays in that unit.
        totalDuration = DurationFormatter.toSeconds(aweme?.video?.duration ?: 0)
        // Starts from the controller's position, or 0 when there is no state or controller.
        showProgress(state?.controller?.getPosition()?.toInt() ?: 0)
    }


    /**
     * Undoes the registrations from onDataCenterReady and bindView; stopAllAnimations also drops
     * any pending hideRunnable.
     */
    override fun onDetach() {
        stopAllAnimations()
        dataCenter?.removeObserver(this)
        EventBusUtils.unregisterSafely(this)
    }

    override fun onDataCenterReady(dataCenter: DataCenter?) {
        dataCenter?.run {
            observe("on_page_unselected", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_page_selected", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("stop_animation", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_playing", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_video_pause", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_play_progress_change", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_buffering", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_play_failed", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("view_pager_scroll_start", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("view_pager_scroll_end", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("video_play_completed", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_seek_start", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_seek_end", this@TeenAlbumMiniSeekBarWidgetViewNew)
            observe("on_first_frame_render", this@TeenAlbumMiniSeekBarWidgetViewNew)
        }
    }

    override fun onChanged(event: DataEvent?) {
        onDataEvent(event)
    }

    fun onDataEvent(event: DataEvent?) {
        if (event == null) return
        when (event.key) {
            "on_page_selected" -> {
                playShowAnimation()
                showProgress()
                hideSeekBar()
            }
            "on_page_unselected" -> showSeekBar()
            "on_playing" -> resetSeekBarStyle()
            "on_video_pause" -> highlightSeekBar()
            "on_first_frame_render" -> showSeekBar()
            "on_play_progress_change" -> {
                // The value is cast to Long?, so any other type throws ClassCastException here.
                val playPosition = event.getValue<Any?>() as Long?
                playPosition?.run {
                    // Skipped while dragging, so player updates don't overwrite the position under
                    // the user's finger.
                    if (hasVideoDuration && !isTracking) {
                        seekBar?.run {
                            progress = playPosition.toInt()
                        }
                    }
                }
            }
            "on_play_failed" -> showSeekBar()
            "stop_animation" -> stopAllAnimations()
            "on_buffering" -> {
                // A true value hides the seek bar behind the line progress bar; false brings the
                // seek bar back.
                val playing = event.getValue<Any?>() as Boolean?
                playing?.run {
                    if (playing) {
                        hideSeekBar()
                    } else {
                        showSeekBar()
                    }
                }
            }
            "on_seek_end" -> {
                isSeeking = false
            }
            "on_seek_start" -> isSeeking = true
            "view_pager_scroll_start", "video_play_completed" -> {
                // Scroll start and playback completion hide the whole widget; scroll end shows it
                // again.
                rootView3?.visibility = View.GONE
                rootView3?.alpha = 0f
            }
            "view_pager_scroll_end" -> {
                rootView3?.visibility = View.VISIBLE
                rootView3?.alpha = 1f
            }
        }
    }

    /**
     * Switches to the highlight style and removes any pending hideRunnable, so the style isn't
     * reset mid-drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
        highlightSeekBar()
        durationLayout?.visibility = View.VISIBLE
        // currentSeekTime still holds the previous drag's value until onProgressChanged fires.
        currentTimeText?.text = DurationFormatter.formatTime(currentSeekTime)
        totalTimeText?.text = DurationFormatter.formatTime(totalDuration)
        rootView3?.run {
            removeCallbacks(hideRunnable)
        }
        viewModel?.showContent?.value = true
    }

    /**
     * Programmatic setProgress calls from playback arrive while isTracking is false, so only drags
     * update the readout and the view model.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isTracking) {
            currentSeekTime = DurationFormatter.toSeconds(progress)
            currentTimeText?.text = DurationFormatter.formatTime(currentSeekTime)
            viewModel?.progress?.value = progress
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false
        durationLayout?.visibility = View.GONE
        // Without a controller the release does nothing beyond hiding the readout: no seek, no
        // auto-reset and no showRetry.
        val ctrl = controller
        if (ctrl != null) {
            seekBar?.run {
                // Seeks to the seek bar's fraction scaled to 0–100; e.g. progress 3000 of max
                // 12000 gives 25. Integer-to-float conversion comes first so the division keeps
                // the fraction.
                ctrl.seekTo(progress.toFloat() / max * 100)
            }
            // apply runs even when takeIf yields null, so the safe cast below is what filters the
            // fragment type.
            fragment?.takeIf { it is KyBaseFragment }.apply {
                val kyBaseFragment = this as? KyBaseFragment
                // Playback restarts only when the controller reports PLAY_STATE_PAUSE and the host
                // fragment is a KyBaseFragment that is effectively visible; any other fragment type
                // leaves playback as it is.
                if (ctrl.getState() == TeenVideoPlayerManager.PLAY_STATE_PAUSE && kyBaseFragment?.isEffectivelyVisible() == true) {
                    ctrl.start2()
                }
            }

            // Resets the style autoHideDelay ms after release unless a new drag or
            // stopAllAnimations removes the callback first.
            rootView3?.run {
                postDelayed(hideRunnable, autoHideDelay)
            }
            viewModel?.showRetry?.value = true
        }
    }

    /**
     * The default 0 is used by on_page_selected, which puts the bar back at the start.
     */
    private fun showProgress(progress: Int = 0) {
        rootView3?.visibility = View.VISIBLE
        rootView3?.alpha = 1F
        if (hasVideoDuration) {
            seekBar?.run {
                // hasVideoDuration guarantees a positive duration here, so the 100 fallback is not
                // reached.
                max = aweme?.video?.duration ?: 100
            }
            seekBar?.run {
                setProgress(progress)
            }
            ViewUtils.setVisibilityIfChanged(seekBar, View.VISIBLE)
        } else {
            ViewUtils.setVisibilityIfChanged(seekBar, View.GONE)
        }
    }

    /**
     * Highlight style with show type 1, applied on pause and at drag start.
     */
    private fun highlightSeekBar() {
        seekBar?.run {
            progressDrawable = ContextCompat.getDrawable(context, ResourceIds.drawable.teen_feed_seek_bar_progress_layer_highlight)
            thumb = ContextCompat.getDrawable(context, ResourceIds.drawable.teen_feed_seek_bar_thumb_highlight)
            setShowType(1)
        }
    }

    /**
     * Default style with show type 0, applied on playing and by hideRunnable.
     */
    private fun resetSeekBarStyle() {
        seekBar?.run {
            progressDrawable = ContextCompat.getDrawable(context, ResourceIds.drawable.teen_feed_seek_bar_progress_layer_default)
            thumb = ContextCompat.getDrawable(context, ResourceIds.drawable.teen_feed_seek_bar_thumb_default)
            setShowType(0)
        }

    }

    private val hideRunnable = Runnable {
        resetSeekBarStyle()
    }


    /**
     * Runs only when the audio view, seek bar and showAnimatorSet all exist; showAnimatorSet is
     * set by onVolumeChangeEvent. It plays showAnim after the audio view's hideVolumeAnim, reusing
     * hideAnimatorSet when present, or else a new AnimatorSet.
     */
    private fun playShowAnimation() {
        audioControlView?.run audio@{
            seekBar?.run {
                showAnimatorSet?.run {
                    (if (hideAnimatorSet != null) {
                        hideAnimatorSet
                    } else {
                        AnimatorSet()
                    })?.apply {
                        play(showAnim).after(this@audio.hideVolumeAnim)
                    }?.start()
                }
            }
        }

    }

    /**
     * Cancels hideAnimatorSet, then leaves the seek bar transparent and the audio view opaque.
     */
    private fun cancelShowAnimation() {
        audioControlView?.run audio@{
            seekBar?.run {
                hideAnimatorSet?.run {
                    cancel()
                }
                alpha = 0f
                this@audio.alpha = 1f
            }
        }
    }

    /**
     * Called on detach and on stop_animation; releases the line progress bar and removes any
     * pending hideRunnable.
     */
    private fun stopAllAnimations() {
        cancelShowAnimation()
        showAnimatorSet?.cancel()
        showAnimatorSet?.removeAllListeners()
        audioControlView?.cancelAnimation()
        lineProgressBar?.clearAnimation()
        lineProgressBar?.release()
        seekBar?.clearAnimation()
        rootView3?.run {
            removeCallbacks(hideRunnable)
        }
    }

    /**
     * Makes the seek bar opaque and hides the line progress bar, the inverse of hideSeekBar.
     */
    fun showSeekBar() {
        seekBar?.run {
            alpha = 1f
        }
        lineProgressBar?.run {
            hide()
        }
    }

    /**
     * Swaps to the line progress bar, except during a seek, so the bar doesn't vanish while a seek
     * is in progress.
     */
    fun hideSeekBar() {
        if (!isSeeking) {
            seekBar?.run {
                alpha = 0f
            }
            lineProgressBar?.run {
                show()
            }
        }
    }

    /**
     * EventBus handler registered in bindView; a flag event is ignored while the audio control
     * already shows its volume.
     */
    @Subscribe
    fun onVolumeChangeEvent(event: FlagEvent) {
        val audioControl = audioControlView
        if (audioControl != null) {
            if (audioControl.isVolumeVisible()) {
                return
            }
            audioControl.run {
                this@TeenAlbumMiniSeekBarWidgetViewNew.seekBar?.run {
                    // Plays showVolumeAnim after hideAnim, then shows the flag on or off from
                    // event.flag. The set is stored so that playShowAnimation and
                    // stopAllAnimations can reach it.
                    val volumeSet = AnimatorSet().apply {
                        play(showVolumeAnim).after(hideAnim)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (event.flag) {
                                    audioControl.showFlagOn()
                                } else {
                                    audioControl.showFlagOff()
                                }
                            }
                        })
                    }
                    volumeSet.start()
                    showAnimatorSet = volumeSet
                }
            }
        }
    }

    /**
     * Shows the whole widget and switches to the line progress bar, subject to the isSeeking check
     * in hideSeekBar.
     */
    fun showProgressBar() {
        rootView3?.run {
            visibility = View.VISIBLE
            alpha = 1f
        }
        hideSeekBar()
    }
}
