/*
 * Runs the landscape playback overlay for an album video. It binds views from a FrameLayout root,
 * fills them from a WidgetState in bindState, and reacts to player events that arrive through
 * DataCenter observers. Seek-bar thumb drags and horizontal scrolls on the container share one
 * seeking path: onScrollStart sets isSeeking, which blocks progress updates from the player;
 * onProgressChanged feeds a throttled RxJava stream that fetches preview thumbnails; and onSeekEnd
 * clears the flag and seeks the controller by percentage. All timed show and hide steps go through
 * one main-looper Handler whose queue is often cleared wholesale, so a new delayed task posted to
 * it can be dropped by the next show, hide, scroll or drag.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.aha.util.UtilProvider
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayReporter
import com.bytedance.ultraman.common_feed.quick.player.TeenVideoPlayerManager
import com.bytedance.ultraman.common_feed.utils.DurationFormatter
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.track.AlbumTracker
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.utils.fadeIn
import com.bytedance.ultraman.m_album_feed.utils.fadeOut
import com.bytedance.ultraman.m_album_feed.utils.ContainerTouchListener
import com.bytedance.ultraman.m_album_feed.utils.ProgressThumbDrawable
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The class is itself the seek bar listener, the DataEvent observer and the container touch
 * listener, so one instance serves all three roles.
 */
class TeenAlbumPlayControlLandscapeWidgetView(
    view: View,
    feedAdaptationHelper: ScreenAdapter
) : BaseWidgetView(view), SeekBar.OnSeekBarChangeListener, Observer<DataEvent>, ContainerTouchListener {
    /**
     * Set only in bindState. The click handlers and the reporting helpers read the aweme, config,
     * controller and fragment from it.
     */
    var feedWidgetContext: WidgetState? = null
        private set
    /**
     * Created on the first seekToPreview call. Its non-null value is what stops the preview
     * pipeline from being built again.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Captured when the preview Flowable is subscribed. seekToPreview pushes progress fractions
     * into it.
     */
    private var progressEmitter: FlowableEmitter<Float>? = null
    private var seekBarContainer: TeenAlbumSeekBarContainer? = null
    private var seekBar: TeenAlbumSeekBar? = null
    private var currentTimeText: DmtTextView? = null
    private var totalTimeText: DmtTextView? = null
    private var playButton: ImageView? = null
    private var collectionButtonContainer: View? = null
    private var timestampGroup: LinearLayout? = null
    private var positionText: DmtTextView? = null
    private var durationText: DmtTextView? = null
    private var progressSlash: ImageView? = null
    private var titleContainer: View? = null
    private var backButton: View? = null
    private var titleText: DmtTextView? = null
    private var topShadow: View? = null
    private var bottomShadow: View? = null
    private var feedThumbDrawable: ProgressThumbDrawable? = null
    /**
     * Video duration taken in bindState, or 0 when missing. It is the seek bar max and the scale
     * for scroll-to-progress conversion.
     */
    private var maxProgress = 0
    /**
     * True from onScrollStart until onSeekEnd. While it is set, player progress events are dropped
     * and onProgressChanged updates the time texts.
     */
    private var isSeeking = false
    /**
     * Ensures a scroll gesture starts seeking only once, and makes onScrollEnd a no-op for
     * gestures that never scrolled.
     */
    private var isScrolling = false
    private var ignoreProgressUpdate = true
    private var controlContainer: ConstraintLayout? = null
    private var playThumbView: RoundImageView? = null
    private var trackingContainer: ConstraintLayout? = null

    /**
     * Written by showThumbPanel and hideThumbPanel and read in the thumbnail observer to decide
     * whether an arriving frame is shown or the preview view is hidden.
     */
    @Volatile
    private var thumbVisible = false

    /**
     * Taken from the fragment's activity on first access. Lazy caches the result, so a null from a
     * missing fragment or activity stays null for this instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        (fragment?.activity)?.let {
            TeenAlbumActivityVM.obtain(it)
        }
    }

    /**
     * Fades the play button out. It is loaded on first use, so playButton must already be bound
     * for the context and target to be set.
     */
    private val pauseAnimator by lazy {
        AnimatorInflater.loadAnimator(playButton?.context, R.animator.longer_video_landscape_play_icon_out).apply {
            setTarget(playButton)
        }
    }

    /**
     * Fades the play button back in after the icon swap done in animatePlayIcon.
     */
    private val playAnimator by lazy {
        AnimatorInflater.loadAnimator(playButton?.context, R.animator.longer_video_landscape_play_icon_in).apply {
            setTarget(playButton)
        }
    }

    override fun onChanged(t: DataEvent?) {
        handleDataEvent(t)
    }

    /**
     * Only a FrameLayout root gets bound; otherwise every view field stays null.
     * bindControlContainer runs after bindSeekBarViews because adjustControlSize also resizes
     * trackingContainer.
     */
    override fun bindView(view: View) {
        if (view is FrameLayout) {
            bindShadows(view)
            bindTitleViews(view)
            bindSeekBarViews(view)
            bindPlayButton(view)
            bindCollectionButton(view)
            bindControlContainer(view)
            bindSeekBarContainer(view)
        }
    }

    private fun bindSeekBarContainer(view: View) {
        seekBarContainer = view.findViewById(R.id.teenAlbumSeekBarContainer)
        // Registering this instance routes container taps to onContainerClick and drags to
        // onScroll and onScrollEnd.
        seekBarContainer?.onContainerTouchListener = this
    }

    private fun bindShadows(view: View) {
        topShadow = view.findViewById(R.id.teenAlbumTopShadow)
        bottomShadow = view.findViewById(R.id.teenAlbumBottomShadow)
    }

    private fun bindControlContainer(view: View) {
        controlContainer = view.findViewById(R.id.landscape_control_container)
        adjustControlSize()
    }

    private fun bindTitleViews(view: View) {
        titleContainer = view.findViewById(R.id.album_title_container_landscape)
        backButton = view.findViewById(R.id.back_img_landscape)
        titleText = view.findViewById(R.id.album_title_landscape)
        // Tapping back only sets showError to true on the activity view model; whatever observes
        // that value does the rest.
        backButton?.setOnClickListener {
            viewModel?.showError?.value = true
        }
    }

    private fun bindSeekBarViews(view: View) {
        trackingContainer = view.findViewById(R.id.tracking_container)
        seekBar = view.findViewById(R.id.teenAlbumSeekBar)
        currentTimeText = view.findViewById(R.id.tv_pop_time_current)
        totalTimeText = view.findViewById(R.id.tv_pop_time_total)
        seekBar?.setOnSeekBarChangeListener(this)
        // The custom thumb replaces the default one so a seek can expand it at start and shrink it
        // at the end.
        feedThumbDrawable = ProgressThumbDrawable().apply {
            setDotColor(ContextCompat.getColor(context, R.color.ConstTextInverse))
        }
        seekBar?.setThumb(feedThumbDrawable)
        timestampGroup = view.findViewById(R.id.teenAlbumTimestampGroup)
        positionText = view.findViewById(R.id.teenAlbumPosition)
        durationText = view.findViewById(R.id.teenAlbumDuration)
        // Kept hidden until showThumbPanel runs during a scroll-driven seek.
        timestampGroup?.visibility = View.GONE
        progressSlash = view.findViewById(R.id.view_progress_slash)
        playThumbView = view.findViewById(R.id.iv_play_thumb)
    }

    private fun bindCollectionButton(view: View) {
        collectionButtonContainer = view.findViewById(R.id.album_collection_btn_container)
        // Opens the landscape panel only when the fragment is a TeenAlbumFeedFragment, then posts
        // autoHideRunnable to close it after 5 s. Any removeCallbacksAndMessages(null) on
        // mainHandler before then also removes that close.
        collectionButtonContainer?.setOnClickListener {
            (feedWidgetContext?.fragment as? TeenAlbumFeedFragment)?.landScapePanelManager?.show()
            mainHandler.postDelayed(autoHideRunnable, 5000)
            AlbumTracker.reportEntranceClick(
                feedWidgetContext?.configName,
                aweme,
                "1",
                config
            )
        }
    }

    private fun bindPlayButton(view: View) {
        playButton = view.findViewById(R.id.iv_play)
        playButton?.setOnClickListener {
            // The state is read after pause() is called, so the branch follows whatever state the
            // controller reports after that call.
            feedWidgetContext?.controller?.pause()
            if (feedWidgetContext?.controller?.getState() == TeenVideoPlayerManager.PLAY_STATE_PLAYING) {
                animatePlayIcon(
                    playButton!!,
                    R.drawable.longer_video_landscape_pause
                )
                sendUnlikeEvent()
            } else {
                animatePlayIcon(
                    playButton!!,
                    R.drawable.teen_album_landscape_video_play
                )
                sendLikeEvent()
            }
        }
    }

    /**
     * Plays the out animation, swaps the drawable when it ends, then plays the in animation.
     * Animator.cancel also calls onAnimationEnd, so cancelling pauseAnimator here still runs the
     * previous listener, which sets the old drawable and starts playAnimator; the next check then
     * cancels that. Listeners are replaced afterwards, so only the newest resId gets applied.
     */
    private fun animatePlayIcon(icon: ImageView, resId: Int) {
        if (pauseAnimator.isRunning) {
            pauseAnimator.cancel()
        }
        if (playAnimator.isRunning) {
            playAnimator.cancel()
        }

        pauseAnimator.removeAllListeners()
        pauseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                icon.setImageResource(resId)
                playAnimator.start()
            }
        })
        pauseAnimator.start()
    }

    /**
     * On screens wider than the ratio, both containers are sized from the height. For example,
     * 2400x1080 gives 2400/1080 ≈ 2.22, which exceeds the ratio, so the height becomes 1080 and
     * the width becomes (1080 * 1.7777778).toInt() = 1920. Narrower screens fill the parent.
     */
    private fun adjustControlSize() {
        controlContainer?.let {
            val screenWidth = UtilProvider.createDisplayHelper().getScreenUtils().getScreenWidth(it.context)
            val screenHeight = UtilProvider.createDisplayHelper().getScreenUtils().getScreenHeight(it.context)
            if (screenWidth.toFloat() / screenHeight > 1.7777778f) {
                it.layoutParams.height = screenHeight
                it.layoutParams.width = (it.layoutParams.height * 1.7777778f).toInt()
                trackingContainer?.layoutParams?.height = screenHeight
                trackingContainer?.layoutParams?.width = (screenHeight * 1.7777778f).toInt()
            } else {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                trackingContainer?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                trackingContainer?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindState(widgetState: WidgetState?) {
        super.bindState(widgetState)
        feedWidgetContext = widgetState
        // A missing aweme or video gives 0, so the seek bar max is 0 and both duration texts show
        // the formatted 0.
        maxProgress = aweme?.video?.duration ?: 0
        seekBar?.max = maxProgress
        totalTimeText?.text = DurationFormatter.formatDuration(maxProgress)
        val position = widgetState?.controller?.getPosition()?.toInt() ?: 0
        seekBar?.progress = position
        currentTimeText?.text = DurationFormatter.formatDuration(position)
        durationText?.text = DurationFormatter.formatDuration(maxProgress)
        titleText?.text = aweme?.desc
        // With no controller the state defaults to PLAY_STATE_PLAYING and the pause drawable is
        // shown. Only PLAY_STATE_PAUSE shows the play drawable.
        val state = widgetState?.controller?.getState() ?: TeenVideoPlayerManager.PLAY_STATE_PLAYING
        if (state == TeenVideoPlayerManager.PLAY_STATE_PAUSE) {
            playButton?.setImageResource(R.drawable.longer_video_landscape_play)
        } else {
            playButton?.setImageResource(R.drawable.longer_video_landscape_pause)
        }
        // Controls are forced visible and opaque on each bind, because an earlier fadeOut may have
        // hidden them.
        controlContainer?.let {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }
        // A selected view model hides the controls at once; otherwise they stay up for 5 s.
        if (viewModel?.selected == true) {
            hideControlsNow()
        } else {
            scheduleAutoHide()
        }
    }

    /**
     * Reports through reportVideoPlayPause only when the widget state has both aweme and config.
     * The return inside the inline apply leaves the whole method.
     */
    private fun sendLikeEvent() {
        feedWidgetContext?.apply {
            if (aweme == null || config == null) {
                return
            }
            VideoPlayReporter.reportVideoPlayPause(
                aweme!!,
                config,
                "1",
                "1"
            )
        }
    }

    /**
     * Same guard as sendLikeEvent, but reports through reportClickVideoPlay.
     */
    private fun sendUnlikeEvent() {
        feedWidgetContext?.apply {
            if (aweme == null || config == null) {
                return
            }
            VideoPlayReporter.reportClickVideoPlay(
                aweme!!,
                config,
                "1",
                "1"
            )
        }
    }

    override fun onDetach() {
        // Observers are removed on detach; onDataCenterReady registers them again for the listed
        // keys.
        dataCenter?.removeObserver(this)
    }

    /**
     * Registers this instance for ten keys. Each event then reaches handleDataEvent through
     * onChanged.
     */
    override fun onDataCenterReady(dataCenter: DataCenter?) {
        dataCenter?.observe("on_page_unselected", this)
        dataCenter?.observe("on_page_selected", this)
        dataCenter?.observe("stop_animation", this)
        dataCenter?.observe("on_play_progress_change", this)
        dataCenter?.observe("on_buffer_progress", this)
        dataCenter?.observe("choose_episode_panel_show", this)
        dataCenter?.observe("choose_episode_panel_hide", this)
        dataCenter?.observe("on_playing", this)
        dataCenter?.observe("on_video_resume", this)
        dataCenter?.observe("video_play_completed", this)
    }

    private fun handleDataEvent(event: DataEvent?) {
        if (event == null) {
            return
        }
        // Keys without a branch here fall through the when and have no effect.
        when (event.key) {
            "on_play_progress_change" -> {
                // A null value leaves without change. For example, 15000 sets progress to 15000
                // and formats the same value for the current-time text, unless a seek is in
                // progress.
                val time = (event.getValue<Any?>() as Long? ?: return).toInt()
                if (isSeeking) {
                    return
                }
                seekBar?.progress = time
                currentTimeText?.text = DurationFormatter.formatDuration(time)
            }
            "on_buffer_progress" -> {
                // Buffered position is shown as the seek bar's secondary progress, on the same
                // scale as the duration.
                val buffer = event.getValue<Any?>() as Long? ?: return
                seekBar?.secondaryProgress = buffer.toInt()
            }
            "on_video_resume", "on_playing" -> {
                // Any resume or playing event animates to the pause drawable, whichever drawable
                // is currently set.
                animatePlayIcon(
                    playButton!!,
                    R.drawable.longer_video_landscape_pause
                )
            }
            "on_page_selected" -> {
                showControls()
            }
            "choose_episode_panel_show" -> {
                hideControlsNow()
            }
            "choose_episode_panel_hide" -> {
                showControls()
            }
            "video_play_completed" -> {
                hideControlsNow()
            }
        }
    }

    /**
     * The pending panel auto-close is cancelled first, then the tap toggles the controls based on
     * controlContainer's current visibility.
     */
    override fun onContainerClick() {
        mainHandler.removeCallbacks(autoHideRunnable)
        if (controlContainer?.visibility == View.VISIBLE) {
            hideControlsNow()
        } else {
            showControls()
        }
    }

    override fun onScroll(down: MotionEvent?, event: MotionEvent?, distanceX: Float, distanceY: Float) {
        seekBar?.apply {
            // A width of 0 means the seek bar is not laid out yet, and the scale below would
            // divide by zero.
            if (width <= 0) {
                return
            }
            // Only the first scroll event of a gesture starts seeking and marks the seek bar with
            // hasScroll. That flag is what makes onProgressChanged show previews.
            if (!this@TeenAlbumPlayControlLandscapeWidgetView.isScrolling) {
                onScrollStart(true)
                this.hasScroll = true
                this@TeenAlbumPlayControlLandscapeWidgetView.isScrolling = true
            }
            // Horizontal distance is scaled to track width. For example, a 1000 px track with no
            // padding, maxProgress 60000 and distanceX 10 gives an offset of 600, so progress
            // drops by 600. A negative distanceX raises it.
            var offset = (distanceX / (width - paddingLeft - paddingRight) * this@TeenAlbumPlayControlLandscapeWidgetView.maxProgress).toInt()
            var newProgress = progress + (-offset)
            if (newProgress < 0) {
                newProgress = 0
            } else if (newProgress > this@TeenAlbumPlayControlLandscapeWidgetView.maxProgress) {
                newProgress = this@TeenAlbumPlayControlLandscapeWidgetView.maxProgress
            }
            // Setting progress calls onProgressChanged with fromUser false. Because isSeeking and
            // hasScroll are both true, that call drives the thumbnail preview.
            progress = newProgress
            viewModel?.progress?.value = newProgress
            // While the controls are up, the surrounding views are hidden and every pending
            // handler task is cleared, including the auto-hide.
            if (controlContainer?.visibility == View.VISIBLE) {
                hideSeekBarViews()
                mainHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onScrollEnd() {
        if (!isScrolling) {
            return
        }
        // Seeks the player to the scrolled position, then clears the scroll flags so the next
        // gesture starts fresh.
        onSeekEnd(seekBar, true)
        seekBar?.hasScroll = false
        isScrolling = false
        if (controlContainer?.visibility == View.VISIBLE) {
            showSeekBarViews()
            // Restores the views hidden in onScroll and schedules the controls to hide 5 s after
            // the gesture ends.
            mainHandler.postDelayed(hideControlsRunnable, 5000)
        }
    }

    /**
     * A thumb drag seeks without hasScroll, so onProgressChanged updates only the time texts and
     * shows no thumbnail preview.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        onScrollStart(true)
        hideSeekBarViews()
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun onScrollStart(showThumb: Boolean) {
        isSeeking = true
        if (showThumb) {
            feedThumbDrawable?.expand()
        }
        // Sets showContent to true on the activity view model at the start of every seek.
        viewModel?.showContent?.value = true
    }

    @SuppressLint("CheckResult")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress changes outside a seek are ignored here; handleDataEvent updates the text for
        // player progress instead.
        if (!isSeeking) {
            return
        }
        currentTimeText?.text = DurationFormatter.formatDuration(progress)
        positionText?.text = DurationFormatter.formatDuration(progress)
        if (this.seekBar?.hasScroll == true) {
            showThumbPanel()
            seekToPreview(progress)
            viewModel?.progress?.value = progress
            if (fromUser) {
                ignoreProgressUpdate = false
            }
        }
    }

    private fun seekToPreview(progress: Int) {
        // Without a controller there is nothing to fetch thumbnails from, so no pipeline is built.
        if (controller == null) {
            return
        }
        if (progressDisposable == null) {
            // The stream is built once. throttleLatest passes at most one fraction per 100 ms,
            // keeping the newest, and each fraction is scaled to a percentage for observeProgress.
            // Errors from the outer stream are swallowed by the empty consumer.
            progressDisposable = Flowable.create({ emitter: FlowableEmitter<Float> ->
                progressEmitter = emitter
            }, BackpressureStrategy.LATEST)
                .throttleLatest(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ p: Float ->
                    controller!!.observeProgress(p * 100)!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribeWith(object : io.reactivex.observers.DisposableObserver<ThumbnailFrame>() {
                            override fun onNext(thumb: ThumbnailFrame) {
                                val bitmap = thumb.bitmap ?: return
                                // If the thumb panel was hidden while the frame was loading, the
                                // frame is discarded and the preview view is hidden.
                                if (!thumbVisible) {
                                    if (playThumbView?.visibility == View.VISIBLE) {
                                        playThumbView?.visibility = View.GONE
                                    }
                                    return
                                }
                                // An already visible preview only swaps its bitmap; a hidden one
                                // is faded in.
                                if (playThumbView?.visibility == View.VISIBLE) {
                                    playThumbView?.setImageBitmap(bitmap)
                                } else {
                                    fadeIn(arrayOf(playThumbView)) {
                                        playThumbView?.visibility = View.VISIBLE
                                        playThumbView?.alpha = 0f
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                // A failed thumbnail load hides the preview instead of leaving a
                                // stale frame.
                                playThumbView?.visibility = View.GONE
                            }

                            override fun onComplete() {}
                        })
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                    }
                })
        }
        // Emits the position as a fraction of the duration. For example, 30000 of 60000 gives 0.5,
        // which becomes 50 in observeProgress.
        progressEmitter?.onNext(progress.toFloat() / maxProgress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onSeekEnd(seekBar, true)
        ignoreProgressUpdate = true
        showSeekBarViews()
        // Like onScrollEnd, this restores the hidden views and schedules the controls to hide
        // after 5 s.
        mainHandler.postDelayed(hideControlsRunnable, 5000)
    }

    private fun onSeekEnd(seekBar: SeekBar?, hideThumb: Boolean) {
        isSeeking = false
        // Sets showRetry to true on the activity view model each time a seek ends.
        viewModel?.showRetry?.value = true
        if (hideThumb) {
            feedThumbDrawable?.shrink()
        }
        // Clears thumbVisible through hideThumbPanel, so thumbnail frames still in flight are
        // discarded.
        hideThumbPanel()
        controller?.let {
            if (seekBar != null) {
                // Seeks to the position as a percentage of max, e.g. 45000 of 90000 gives 50.
                it.seekTo(seekBar.progress.toFloat() / seekBar.max * 100f)
            }
        }
    }

    /**
     * Shared by all of this view's timers. Its removeCallbacksAndMessages(null) calls clear every
     * pending runnable at once, including autoHideRunnable.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Replaces whatever is queued with a single hide 5 s from now, so repeated calls restart the
     * countdown.
     */
    private fun scheduleAutoHide() {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(hideControlsRunnable, 5000)
    }

    /**
     * Clears pending timers and posts the hide rather than running it inline, so it runs after the
     * current callback returns.
     */
    private fun hideControlsNow() {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(hideControlsRunnable)
    }

    private fun showControls() {
        // The seek bar, control container and both shadows fade in together, mirroring
        // hideControlsWithAnimation.
        fadeIn(arrayOf(seekBar, controlContainer, topShadow, bottomShadow))
        scheduleAutoHide()
    }

    private val hideControlsRunnable = Runnable {
        hideControlsWithAnimation()
    }

    private fun hideControlsWithAnimation() {
        fadeOut(arrayOf(seekBar, controlContainer, topShadow, bottomShadow))
        // The queue is cleared after fading out, so a pending panel auto-close or repeated hide is
        // dropped as well.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun showThumbPanel() {
        // The timestamp group and the preview view fade in, and the flag is then set so arriving
        // thumbnail frames are shown.
        fadeIn(arrayOf(timestampGroup, playThumbView)) {
            timestampGroup?.visibility = View.VISIBLE
        }
        thumbVisible = true
    }

    private fun hideThumbPanel() {
        // The fade-out also sets both views to GONE so they take no layout space.
        fadeOut(arrayOf(timestampGroup, playThumbView)) {
            timestampGroup?.visibility = View.GONE
            playThumbView?.visibility = View.GONE
        }
        thumbVisible = false
    }

    /**
     * Hides the controls around the seek bar while it is being dragged.
     */
    private fun hideSeekBarViews() {
        // INVISIBLE keeps the views' layout space, so the seek bar does not move while the user
        // scrubs.
        playButton?.visibility = View.INVISIBLE
        titleContainer?.visibility = View.INVISIBLE
        currentTimeText?.visibility = View.INVISIBLE
        totalTimeText?.visibility = View.INVISIBLE
        collectionButtonContainer?.visibility = View.INVISIBLE
        progressSlash?.visibility = View.INVISIBLE
        topShadow?.visibility = View.INVISIBLE
        bottomShadow?.visibility = View.INVISIBLE
    }

    /**
     * Sets every view back to VISIBLE without checking its earlier state.
     */
    private fun showSeekBarViews() {
        playButton?.visibility = View.VISIBLE
        titleContainer?.visibility = View.VISIBLE
        currentTimeText?.visibility = View.VISIBLE
        totalTimeText?.visibility = View.VISIBLE
        collectionButtonContainer?.visibility = View.VISIBLE
        progressSlash?.visibility = View.VISIBLE
        topShadow?.visibility = View.VISIBLE
        bottomShadow?.visibility = View.VISIBLE
    }

    /**
     * Closes the fragment's landscape panel when the collection button's 5 s delay elapses.
     */
    private val autoHideRunnable = Runnable {
        (feedWidgetContext?.fragment as? TeenAlbumFeedFragment)?.landScapePanelManager?.hide()
    }
}
