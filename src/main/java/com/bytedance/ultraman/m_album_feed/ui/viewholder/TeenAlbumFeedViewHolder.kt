/*
 * Drives one full-page album video in the feed. A status from the activity-scoped view model,
 * observed from construction on, picks the layout. Status 2 fits the player with a layout callback
 * and loads the left control, mini seek bar, title and notice widgets, plus a loading background
 * and shadows. Any other status loads the landscape play controls and clears the background and
 * shadows. bindAweme lays out the player and publishes item state to the shared data center that
 * the widgets read. onPageSelected starts playback, resuming once from a recorded progress.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewholder

import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.ies.ugc.aha.util.UtilProvider
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedViewHolder
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayReporter
import com.bytedance.ultraman.common_feed.quick.player.TeenVideoPlayerManager
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.ultraman.m_album_feed.ui.panel.PanelListener
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumLandscapeBtnWidget
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumMiniSeekBarWidgetNew
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumNoticeLandscapeWidget
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumNoticeWidget
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumPlayControlLandscapeWidget
import com.bytedance.ultraman.m_album_feed.ui.widget.TeenAlbumTitleWidget
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.bytedance.ultraman.utils.ViewUtils

/**
 * feedAdaptationHelper is shared with the landscape play control widget, and setupPlayer resets
 * its size on every call before binding a layout.
 */
class TeenAlbumFeedViewHolder(itemView: View,
                              fragment: Fragment,
                              mobParams: FeedEnterParams,
                              listener: View.OnTouchListener?,
                              private val feedAdaptationHelper: ScreenAdapter
) : TeenBaseFeedViewHolder(itemView, fragment, mobParams, listener), PanelListener {

    /**
     * Set from the fragment on each bind, then kept current by onPanelOpen and onPanelClose.
     */
    private var episodePanelShowing = false

    /**
     * Computed once on first access and kept for the holder's life, null included. A holder whose
     * fragment had no activity at that moment never observes a status and treats it as 2 in
     * setupPlayer.
     */
    private val activityVmLazy = lazy(LazyThreadSafetyMode.NONE) {
        fragment.activity?.let { TeenAlbumActivityVM.obtain(it) }
    }

    /**
     * These widgets live as long as the holder; applyWidgets moves them in and out of the item's
     * containers whenever the status changes.
     */
    private val landscapeBtnWidget = TeenAlbumLandscapeBtnWidget()
    private val miniSeekBarWidget = TeenAlbumMiniSeekBarWidgetNew()
    private val titleWidget = TeenAlbumTitleWidget()
    private val playControlLandscapeWidget = TeenAlbumPlayControlLandscapeWidget(
        feedAdaptationHelper)
    private val noticeWidget = TeenAlbumNoticeWidget()
    private val noticeLandscapeWidget = TeenAlbumNoticeLandscapeWidget()

    private var widgetManager: WidgetManager? = null

    /** The left control block's layout listener of the latest status 2 setup; null otherwise. */
    private var leftBlockLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        // The manager shares the holder's data center, so loaded widgets see every value put into
        // it below.
        widgetManager = WidgetManager.of(fragment, itemView)
        widgetManager?.setDataCenter(dataCenter)
        // Must follow the manager setup, because the observer can fire at once with the current
        // status and load widgets. It reads fragment.viewLifecycleOwner, so the fragment's view
        // must exist when the holder is built.
        dispatchPlayState()
    }

    override fun bindAweme(item: Aweme?, payload: Int) {
        super.bindAweme(item, payload)
        item?.let {
            setupPlayer(it)
            coverView.visibility = View.VISIBLE
            val itemParams = WidgetState()
            itemParams.aweme = it
            itemParams.fragment = fragment
            itemParams.config = mobParams
            itemParams.controller = playerController
            // Widgets read the item, fragment, config and controller from this key.
            dataCenter?.put("feed_item_params_data", itemParams)

            // A fragment that is not a PanelListener counts as a closed panel.
            episodePanelShowing = (fragment as? PanelListener)?.isPanelOpen() ?: false
        }
    }

    override fun onPageSelected(position: Int) {
        dataCenter?.put("on_page_selected", position)
        aweme?.let {
            // The local value is read before the stored one is cleared, so this selection still
            // resumes from it.
            val recordProgress = TeenAlbumUtils.getRecordProgress(it.teenAlbumInfo)
            if (recordProgress > 0) {
                // The album info and its status are replaced with copies rather than changed in
                // place; a null status stays null.
                it.teenAlbumInfo =
                    it.teenAlbumInfo.copy(status = it.teenAlbumInfo.status?.copy(recordProgress = 0L))
                dataCenter?.put("on_resume_from_recorded", null)
            }
            playerController.addPlayerListener(playerListener)
            // The progress is scaled by 1000, so a recorded 42 starts playback at 42000, and no
            // record starts at 0.
            playerController.tryPlay(it, false, 1000 * recordProgress)
            videoPlayerReal.keepScreenOn = true

            // The mini seek bar is only shown in orientation 2 while loading inside a landscape album fragment
            miniSeekBarWidget.visibleChecker = {
                setupListeners()?.let { vm ->
                    vm.status.value == 2 && vm.showLoading.value == true &&
                        (fragment as? TeenAlbumFeedFragment)?.isLandscapeMode() ?: false
                } ?: false
            }
        }
    }

    override fun onRecycle() {
        super.onRecycle()
        // Drops the checker, which refers to this holder, until the next onPageSelected sets it
        // again.
        miniSeekBarWidget.visibleChecker = null
    }

    override fun handleMsg(msg: Message?) {
        // A fragment that is not a KyBaseFragment counts as not visible, so it never gets the
        // empty state from here.
        val isFragmentResumed = (fragment as? KyBaseFragment)?.isEffectivelyVisible() ?: false
        if (null != msg && msg.what == 0 && isFragmentResumed) {
            setupListeners()?.showEmpty?.value = true
        }
    }

    private fun dispatchPlayState() {
        // With a null view model nothing is observed, so no widgets are ever loaded for this
        // holder.
        setupListeners()?.status?.observe(fragment.viewLifecycleOwner, Observer<Int> {
            when (it) {
                1 -> {
                    hidePlayBtn()
                }
                else -> {
                    // For any status other than 1, the play button shows only when the player
                    // state is PLAY_STATE_PAUSE.
                    if (playerController.getState() == TeenVideoPlayerManager.PLAY_STATE_PAUSE) {
                        showPlayBtn()
                    } else {
                        hidePlayBtn()
                    }
                }
            }

            // Re-lays out the player for the new status. A square video passes height >= width and
            // counts as portrait, and with no bound item the video counts as landscape.
            val isPortraitMode = aweme?.let { item ->
                setupPlayer(item)
                item.video.height >= item.video.width
            } ?: false

            applyWidgets(it)
            setBackground(it, isPortraitMode)
            setControlsVisibility(it)
        })

    }

    private fun applyWidgets(status: Int) {
        // Each branch removes the other branch's widgets before loading its own. Both notice
        // widgets use the same notice container, so only one of them sits there at a time.
        if (status == 2) {
            widgetManager?.apply {
                remove(playControlLandscapeWidget)
                remove(noticeLandscapeWidget)
                load(R.id.feed_album_item_left_control_block, landscapeBtnWidget)
                load(R.id.feed_album_item_mini_seekbar_block, miniSeekBarWidget)
                load(R.id.feed_album_item_portrait_title_block, titleWidget)
                loadWithOption(R.id.feed_album_item_notice_control_block, noticeWidget, false)
            }
        } else {
            widgetManager?.apply {
                remove(landscapeBtnWidget)
                remove(miniSeekBarWidget)
                remove(noticeWidget)
                remove(titleWidget)
                load(R.id.feed_album_item_play_control_block, playControlLandscapeWidget)
                loadWithOption(R.id.feed_album_item_notice_control_block, noticeLandscapeWidget, false)
            }
        }
    }


    /**
     * Example: under status 2 a 720 by 1280 video counts as portrait and gets the drawable with
     * the small icon, while 1280 by 720 gets the other one. Resource 0 clears the background.
     */
    private fun setBackground(status: Int, isPortraitMode: Boolean) {
        if (status == 2) {
            coverView.setBackgroundResource(
                if (isPortraitMode) {
                    R.drawable.teen_feed_bg_video_loading_with_small_icon
                } else {
                    R.drawable.teen_feed_bg_video_loading_with_icon
                }
            )
        } else {
            coverView.setBackgroundResource(0)
        }
    }

    private fun setControlsVisibility(status: Int) {
        if (status == 2) {
            topShadow.visibility = View.VISIBLE
            bottomShadow.visibility = View.VISIBLE
        } else {
            topShadow.visibility = View.GONE
            bottomShadow.visibility = View.GONE
        }
    }

    private fun setupPlayer(aweme: Aweme) {
        feedAdaptationHelper.resetSize()
        // With no view model or no status yet, the layout falls back to status 2.
        val status = setupListeners()?.status?.value ?: 2
        if (status == 2) {
            feedAdaptationHelper.bindLayout(
                itemView.context,
                aweme.video,
                playerWrapper,
                coverView,
                null
            )
            // Keeps the left control block 12dp below the bottom of the player. A listener of an
            // earlier setup removes itself at its next layout, so one listener stays per holder.
            leftBlockLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (this !== leftBlockLayoutListener) {
                        videoPlayerReal.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }
                    val top = videoPlayerReal.top
                    val playerHeight = videoPlayerReal.height

                    val view =
                        itemView.findViewById<View>(R.id.feed_album_item_left_control_block)
                    // The cast needs the block's parent to be a RelativeLayout; any other layout
                    // params throw here.
                    val params = view.layoutParams as RelativeLayout.LayoutParams

                    // Example: a player at top 0 with height 600 px, on a screen where 12 dp is 36
                    // px, gives a top margin of 636 px.
                    val targetTopMargin =
                        top + playerHeight + UtilProvider.createDisplayHelper().dpToPx(12f)

                    // Returning on a match skips setting layout params, which would request
                    // another layout and fire this listener again without end.
                    if (params.topMargin == targetTopMargin) {
                        return
                    }
                    params.topMargin = top + playerHeight + UtilProvider.createDisplayHelper().dpToPx(12f)

                    view.layoutParams = params
                }
            }
            videoPlayerReal.viewTreeObserver.addOnGlobalLayoutListener(leftBlockLayoutListener)
        } else {
            // This path adds no layout listener, and the one of a status 2 setup removes itself,
            // so the left control block margin is not adjusted.
            leftBlockLayoutListener = null
            feedAdaptationHelper.bindLayoutWithoutCallback(
                itemView.context,
                aweme.video,
                playerWrapper,
                coverView,
                null
            )
        }


        setBackground(status, aweme.video.height >= aweme.video.width)
        setControlsVisibility(status)
        // All four corner views are hidden on every setup, whatever the status.
        ViewUtils.setViewsVisible(false, cornerTopLeft, cornerTopRight)
        ViewUtils.setViewsVisible(false, cornerBottomLeft, cornerBottomRight)
    }

    /**
     * Pauses playback, reports, then animates the play button in. The report reads the player
     * state after pause() is called, so the event it sends depends on the state pause() leaves.
     */
    fun getPlayVM() {
        playerController.pause()
        reportAlbumShow()
        animatePlayBtnIn()
    }

    override fun onPanelClose() {
        this.episodePanelShowing = false
        // Loaded widgets learn of the panel change through these data center keys.
        dataCenter?.put("choose_episode_panel_hide", true)
    }

    override fun onPanelOpen() {
        this.episodePanelShowing = true
        dataCenter?.put("choose_episode_panel_show", true)
    }

    override fun isPanelOpen(): Boolean = episodePanelShowing

    private fun reportAlbumShow() {
        // Nothing is reported while the status is 1. Otherwise player state PLAY_STATE_PAUSE reports a
        // pause, and any other state reports a click to play.
        if (!isInEpisodeMode()) {
            if (playerController.getState() == TeenVideoPlayerManager.PLAY_STATE_PAUSE) {
                // With no bound item, neither event is sent.
                aweme?.let {
                    VideoPlayReporter.reportVideoPlayPause(
                        it,
                        mobParams,
                        "0",
                        "1"
                    )
                }
            } else {
                aweme?.let {
                    VideoPlayReporter.reportClickVideoPlay(
                        it,
                        mobParams,
                        "0",
                        "1"
                    )
                }
            }
        }
    }

    private fun isInEpisodeMode(): Boolean {
        // A missing view model or status counts as not in episode mode.
        return setupListeners()?.status?.value == 1
    }

    private fun setupListeners(): TeenAlbumActivityVM? {
        // Registers nothing; it only returns the lazily obtained activity view model, which may be
        // null.
        return activityVmLazy.value
    }
}
