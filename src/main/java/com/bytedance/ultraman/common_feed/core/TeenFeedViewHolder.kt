/*
 * Binds one feed entry's video item: it fills in the title, author name and subscribe label, sizes
 * the player and cover for the screen, and starts playback when its page is selected in a visible
 * fragment. At construction it loads avatar, digg, seek-bar and album widgets into a WidgetManager
 * that shares the base holder's dataCenter. Each bindAweme then writes the aweme, fragment, params
 * and player controller into that dataCenter for the widgets to read. The holder registers on the
 * EventBus in bindAweme and unregisters in onRecycle, and in between it reacts to FeedEvent
 * subscription changes. isPlaying and isPageSelected record whether playback was started and
 * whether the page is selected; playOrResume and onSubscribeEvent read them.
 */
package com.bytedance.ultraman.common_feed.core

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.Priority
import com.bytedance.lighten.core.model.UrlListModel
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.mivezo.basemodel.VideoModel
import com.bytedance.ultraman.common_feed.R as CR
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.utils2.hasUrlList
import com.bytedance.ultraman.common_feed.feedwidget.TeenAlbumEntranceWidget
import com.bytedance.ultraman.common_feed.feedwidget.TeenAvatarWidget
import com.bytedance.ultraman.common_feed.feedwidget.TeenDiggWidget
import com.bytedance.ultraman.common_feed.feedwidget.TeenVideoBottomBarWidget
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.TeenMiniSeekBarWidgetView
import com.bytedance.ultraman.common_feed.more.ui.TeenFeedMoreFragment
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayReporter
import com.bytedance.ultraman.common_feed.quick.player.VideoPlayer
import com.bytedance.ultraman.common_feed.ui.widget.LikeLayout
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.common_feed.utils.TakeDownHelper
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.i_profile.tracker.OthersHomepageTracker
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.uikits.adaptation.AdaptationManager
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenFeedViewHolder(itemView: View, fragment: Fragment, mobParams: FeedEnterParams, onItemTouchListener: View.OnTouchListener?, private val feedAdaptationHelper: ScreenAdapter, private val feedType: Int) :
    TeenBaseFeedViewHolder(itemView, fragment, mobParams, onItemTouchListener) {

    /**
     * Set once in loadWidgets during init and not replaced later.
     */
    private var widgetManager: WidgetManager? = null

    private val likeLayout: LikeLayout = itemView.findViewById(CR.id.feed_item_like_layout)

    private val widgetsContainer: ConstraintLayout = itemView.findViewById(CR.id.feed_item_widgets_container)

    private val moreBlock: LinearLayout = itemView.findViewById(CR.id.feed_item_more_block)

    private val avatarBlock = itemView.findViewById<View>(CR.id.feed_item_avatar_block)!!

    private val likeBlock = itemView.findViewById<View>(CR.id.feed_item_like_block)!!

    private val titleView = itemView.findViewById<DmtTextView>(CR.id.feed_item_tv_title)!!

    private val authorLayout = itemView.findViewById<LinearLayout>(CR.id.feed_item_author_layout)!!

    private val authorNameView = itemView.findViewById<DmtTextView>(CR.id.feed_item_tv_author_name)!!

    private val subscribeLabel = itemView.findViewById<DmtTextView>(CR.id.feed_item_tv_subscribe_label)!!

    private val seekbarBlock = itemView.findViewById<View>(CR.id.feed_item_seekbar_block)!!

    private val bottomBlock = itemView.findViewById<View>(CR.id.feed_item_bottom_block)!!

    /**
     * Set by tryPlay and cleared when a page is selected while the fragment is hidden;
     * playOrResume uses it to choose between starting and resuming playback.
     */
    private var isPlaying = false

    /**
     * Set by onPageSelected and cleared by onShow; while it is true, a "subscribed" FeedEvent does
     * not reveal the subscribe label.
     */
    private var isPageSelected = false

    /**
     * Runs after all property initializers above, so the views and blocks that the widgets are
     * loaded into already exist.
     */
    init {
        loadWidgets()
        setupMoreClick()
    }

    /**
     * Flags a digg in the shared dataCenter and plays the like animation at the touch's screen
     * coordinates, falling back to 0 for either coordinate.
     */
    override fun onItemTouch(view: View, event: MotionEvent) {
        dataCenter?.put("digg_aweme", 1)
        likeLayout.addLikeAt(event?.rawX ?: 0f, event?.rawY ?: 0f)
    }

    override fun bindAweme(aweme: Aweme?, position: Int) {
        super.bindAweme(aweme, position)
        // Registration happens before the null check, so a null aweme still leaves the holder
        // subscribed until onRecycle.
        EventBusUtils.registerSafely(this)
        aweme ?: return
        bindLayout(aweme)
        bindCover(aweme.video)
        var awemeDesc: CharSequence? = aweme.desc
        // A taken-down aweme is shown with no title, even if it has a description.
        if (TakeDownHelper.isTakenDown(aweme)) awemeDesc = ""
        if (TextUtils.isEmpty(awemeDesc)) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = awemeDesc
            titleView.visibility = View.VISIBLE
        }

        val author = aweme.author
        // The label appears only in feed type 0 and only for an author whose minorSubscribeStatus
        // is 1; otherwise it is hidden, so stale visibility from a previous bind is cleared.
        if (feedType == 0 && author != null && author.minorSubscribeStatus == 1) {
            subscribeLabel.visibility = View.VISIBLE
        } else {
            subscribeLabel.visibility = View.GONE
        }

        // Like the check above, this reads author through a null guard.
        authorNameView.text = "@${author?.nickname ?: ""}"
        authorNameView.setOnClickListener {
            // Switched off for one report: the pager's page selection then skips its own "slide"
            // enter event (EventTracker.consumeSkip), since this tap already logs the entry.
            EventTracker.setReportEnabled(false)
            OthersHomepageTracker.logEnterHomepage(mobParams.enterFrom, "click_name", aweme, mobParams.extra?.get("search_id"))
            // When entered from "others_homepage", this goes back rather than switching the pager
            // to the profile page.
            if (mobParams.enterFrom == "others_homepage") {
                fragment.activity?.onBackPressed()
            } else {
                fragment.activity?.run {
                    ScrollSwitchViewModel.get(this).switchToPage("teen_page_profile", true)
                }
            }
        }

        // Widgets loaded in loadWidgets share this dataCenter and read the aweme, fragment,
        // params and controller from this entry, so it has to be written on every bind.
        dataCenter?.put("feed_item_params_data", WidgetState().apply {
            this.aweme = aweme
            this.fragment = this@TeenFeedViewHolder.fragment
            this.config = mobParams
            this.controller = playerController
        })
        // Uses the base holder's position rather than the position parameter.
        dataCenter?.put("rank", this.position)
    }

    override fun onRecycle() {
        // Unsubscribes before the base cleanup runs, and the like animations added in onItemTouch
        // are removed afterwards.
        EventBusUtils.unregisterSafely(this)
        super.onRecycle()
        likeLayout.removeAllViews()
    }

    override fun onPageSelected(position: Int) {
        isPageSelected = true
        dataCenter?.put("on_page_selected", position)
        // Plays only while the hosting fragment is actually visible; otherwise isPlaying is
        // cleared so the next playOrResume starts playback through tryPlay instead of resuming.
        if (fragment is KyBaseFragment && fragment.isEffectivelyVisible()) {
            tryPlay()
            // The time-limit lock check runs only after playback has been attempted, and only when
            // lockState holds true.
            if (TimeLimitLiveData.lockState.value == true) {
                TimeLimitServiceProxy.handleShouldLock()
            }
        } else {
            isPlaying = false
        }
    }

    override fun onShow() {
        super.onShow()
        isPageSelected = false
        // Rebinding re-registers on the EventBus and rewrites the dataCenter entries for the
        // current aweme and position.
        bindAweme(aweme, position)
    }

    override fun isProgressTracking(): Boolean {
        // Progress is tracked for feed type 0 only.
        return feedType == 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: FeedEvent) {
        // Only feed type 0 compares uids; for any other feed type the event changes nothing.
        var uidMatch = false
        if (feedType == 0) {
            uidMatch = aweme?.authorUid == event.uid
        }
        // Unsubscribing hides the label even on the selected page. Subscribing shows it only when
        // the page is not selected, so a selected page keeps its label hidden until onShow clears
        // the flag.
        if (uidMatch && event.subscribed == false) {
            subscribeLabel.visibility = View.GONE
        }
        if (uidMatch && !isPageSelected && event.subscribed == true) subscribeLabel.visibility = View.VISIBLE
    }

    private fun loadWidgets() {
        // The manager is tied to the fragment and this item view, and it gets the base dataCenter
        // before any widget loads, so all four widgets share that dataCenter.
        widgetManager = WidgetManager.of(fragment, itemView)
        widgetManager?.setDataCenter(dataCenter)
        widgetManager?.load(avatarBlock, TeenAvatarWidget(feedType))
        widgetManager?.load(likeBlock, TeenDiggWidget())
        // The seek-bar widget is placed by its block's id, and its listener hides the surrounding
        // content while the user drags and restores it afterwards.
        widgetManager?.loadById(seekbarBlock.id, TeenVideoBottomBarWidget(object : TeenMiniSeekBarWidgetView.SeekStateListener {
            override fun onSeekingChanged(seeking: Boolean) {
                val visibility = if (seeking) View.GONE else View.VISIBLE
                setContentVisibility(visibility)
            }
        }))
        widgetManager?.load(bottomBlock, TeenAlbumEntranceWidget())
    }

    /**
     * Changes the author, title, avatar, like, more and bottom blocks but not the seek-bar block,
     * which stays visible while seeking.
     */
    fun setContentVisibility(visibility: Int) {
        authorLayout.visibility = visibility
        titleView.visibility = visibility
        avatarBlock.visibility = visibility
        likeBlock.visibility = visibility
        moreBlock.visibility = visibility
        bottomBlock.visibility = visibility
    }

    private fun setupMoreClick() {
        moreBlock.setOnClickListener { _ ->
            val moreFragment = TeenFeedMoreFragment()
            val args = Bundle()
            // The fragment receives the whole aweme and mob params as serialized arguments, with
            // the dim background turned off.
            args.putSerializable("key_aweme", aweme)
            args.putString("key_enter_from", mobParams.enterFrom)
            args.putBoolean("is_album", mobParams.flag)
            args.putSerializable("mob_params", mobParams)
            args.putBoolean("show_dim", false)
            moreFragment.arguments = args
            moreFragment.show(fragment.requireFragmentManager(), "AwemeMore")
            val teenAlbumInfo = aweme?.teenAlbumInfo
            // albumId is null when there is no aweme or the aweme has no album info.
            val albumId = if (aweme == null || teenAlbumInfo == null) null else teenAlbumInfo.albumId
            // An empty string stands in for a missing request id, so the log_pb lookup below
            // always gets a non-null key.
            val reqId = aweme?.requestId ?: ""
            val params = RuleParams.create()
                .put("enter_from", mobParams.enterFrom)
                .put("group_id", aweme?.aid)
                .put("author_id", aweme?.authorUid)
                .put("album_id", albumId)
                .put("impr_id", aweme?.requestId)
                .put("request_id", aweme?.requestId)
                .put("log_pb", LogPbHelper.getInstance().getLogPb(reqId))
                .put("search_id", mobParams.extra?.get("search_id"))
                .put("enter_method", "click_more_button")
            EventTracker.report("more_click", params.getParams().toMutableMap())
        }
    }

    private fun bindCover(videoModel: VideoModel?) {
        // The cover is made visible on every bind; playback handling elsewhere decides when it is
        // hidden.
        coverView.visibility = View.VISIBLE
        val coverModel = videoModel?.cover
        var coverPlaceHolder = CR.drawable.teen_feed_bg_video_loading_with_icon
        // The image is loaded only when the cover reports a URL list, which also keeps the
        // non-null assertion below from failing.
        if (coverModel.hasUrlList()) {
            Lighten.load(UrlListModel(coverModel!!.urlList)).autoPlayAnimations(true)
                .priority(Priority.HIGH)
                .callerId("TeenFeedViewHolder")
                .into(coverView)
                .display()
        }
        // The loading drawable is set as the background whether or not an image load was started.
        coverView.setBackgroundResource(coverPlaceHolder)
    }

    private fun bindLayout(aweme: Aweme) {
        // With adaptation disabled, the widgets container gets no bottom margin.
        val bottomMargin = if (!AdaptationManager.getInstance().isAdaptationDisabled()) {
            AdaptationManager.getInstance().bottomMargin
        } else 0

        (widgetsContainer.layoutParams as FrameLayout.LayoutParams).run {
            this.bottomMargin = bottomMargin
        }
        // The helper's size is reset before it lays out the player wrapper and cover for this
        // aweme's video.
        feedAdaptationHelper.resetSize()
        feedAdaptationHelper.bindLayout(itemView.context, aweme.video, playerWrapper, coverView, null)
        ViewUtils.setViewsVisible(AdaptationManager.getInstance().isTopCornersVisible(), cornerTopLeft, cornerTopRight)
        ViewUtils.setViewsVisible(AdaptationManager.getInstance().isBottomCornersVisible(), cornerBottomLeft, cornerBottomRight)
    }

    private fun tryPlay() {
        // Does nothing when no aweme is bound, leaving isPlaying unchanged.
        aweme?.let {
            playerController.addPlayerListener(playerListener)
            Logger.i("player", "TeenFeedViewHolder tryPlay")
            playerController.tryPlay(it)
            // The screen stays on while this item plays.
            videoPlayerReal.keepScreenOn = true
            isPlaying = true
        }
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
        // The base handling runs first, and the report is sent only when an aweme is bound.
        aweme?.let { VideoPlayReporter.reportVideoPlayPause(it, mobParams) }
    }

    override fun onPlayPaused() {
        super.onPlayPaused()
        // The base handling runs first, and the report is sent only when an aweme is bound.
        aweme?.let { VideoPlayReporter.reportClickVideoPlay(it, mobParams) }
    }

    fun playOrResume() {
        // For example, a page selected while its fragment was hidden has isPlaying false, so this
        // call starts playback with tryPlay; after a tryPlay it resumes through the controller
        // instead.
        if (!isPlaying) tryPlay() else playerController.start2()
    }
}
