/*
 * Hosts a video feed page that embeds a feed list component, drives refresh and load-more through
 * a FeedPresenter, and mirrors view-model state into a pull-to-refresh layout, a load-more footer
 * and a status view. Setup happens in onViewCreated: views are bound, the list component and
 * presenter get the view, then LiveData observers, an account listener and a time-limit observer
 * are attached, and onDestroyView undoes the presenter, listener and EventBus parts. Refreshes
 * come from pull-down, home tab reselection, account changes, the error view's retry and
 * refresh(). Visibility and resume toggle TimeLimitLiveData.eyeProtectionEnabled and can ask the
 * time-limit service to lock.
 */
package com.bytedance.ultraman.m_feed.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.fragment.TeenBaseFeedFragment
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayTracker
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.ui.widget.LoadMoreFrameLayout
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.ultraman.i_settings.ElapsedTimeHelper
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_feed.R
import com.bytedance.ultraman.m_feed.fetchfeed.FeedPresenter
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.ultraman.uikits.widgets.StatusLoadingView
import com.bytedance.ultraman.uikits.widgets.refresh.FeedSwipeRefreshLayout
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.common.component.fragment.Component
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TeenRecommendFeedFragment : TeenBaseFeedFragment() {

    /**
     * Subclasses override this value: 0 selects the "homepage_hot" naming in the list's enter
     * params and in tracking, and any other value selects "homepage_follow".
     */
    open val feedType: Int
        get() = 0
    protected val videoPlayVM by lazy(LazyThreadSafetyMode.NONE) {
        TeenVideoPlayVM.of(this)
    }
    protected lateinit var refreshLayout: FeedSwipeRefreshLayout
    private lateinit var loadMoreLayout: LoadMoreFrameLayout
    protected lateinit var statusView: DmtStatusView

    /**
     * Kept so onDestroyView can remove the same instance it added; null before registration and
     * after teardown.
     */
    private var userChangeListener: UserChangeListener? = null

    private val feedVM by lazy(LazyThreadSafetyMode.NONE) {
        TeenBaseFeedFragmentVM.of(this)
    }

    /**
     * Null when the fragment has no activity at first access; every use goes through ?. so tab
     * calls are skipped then.
     */
    private val mainPageVM by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { MainPageDataViewModel.get(it) }
    }

    /**
     * Open so subclasses can supply another presenter; each refresh and load-more path in this
     * class ends in this object.
     */
    open val fetchPresenter: FeedPresenter by lazy(LazyThreadSafetyMode.NONE) {
        TeenFeedPresenter(this)
    }

    /**
     * feedType is read once here, on first access, so the list component's enter_from and feedType
     * stay fixed for the fragment's lifetime.
     */
    private val feedListFragment by lazy {
        val fType = feedType
        val pageEvent = if (fType == 0) {
            "homepage_hot"
        } else {
            "homepage_follow"
        }
        TeenFeedListFragment(
            FeedEnterParams(
                enterFrom = pageEvent
            ),
            feedType = fType
        )
    }

    /**
     * The list fragment is added under key 0 of the component array returned by super.
     */
    override fun createComponents(): SparseArray<Component> {
        val components = super.createComponents()
        components.append(0, feedListFragment)
        return components
    }

    /**
     * EventBus registration pairs with unregisterSafely at the end of onDestroyView, so FeedEvent
     * delivery covers the view's lifetime.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusUtils.registerSafely(this)
        return inflater.inflate(R.layout.teen_feed_fragment_recommend, container, false)
    }

    /**
     * bindViews must run first because the presenter, observers and refresh paths use the lateinit
     * layouts; touching them earlier throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        feedListFragment.onViewCreated(view, savedInstanceState)
        fetchPresenter.onViewCreated(view, savedInstanceState)
        observeViewModels()
        registerUserListener()
        observeTimeLimit()
    }

    /**
     * The presenter is released and the account listener removed before super tears down the view.
     */
    override fun onDestroyView() {
        fetchPresenter.release()
        userChangeListener?.let { AccountProxyService.userService().removeUserChangeListener(it) }
        userChangeListener = null
        super.onDestroyView()
        EventBusUtils.unregisterSafely(this)
    }

    /**
     * Player and tracking work only happens while effectively visible, but eyeProtectionEnabled is
     * set to true on every call.
     */
    override fun resumePlayer(recorded: Boolean) {
        if (isEffectivelyVisible()) {
            feedListFragment.resumePlayer(recorded)
            activity?.let {
                val current = videoPlayVM.currentAweme.value ?: return@let
                // ScrollSwitchViewModel is updated only when its current item is not an Aweme or
                // has a different aid than the playing one, which avoids redundant updates.
                if ((ScrollSwitchViewModel.get(it).currentData() as? Aweme)?.aid != current.aid) {
                    ScrollSwitchViewModel.get(it).updateAweme(current)
                }
            }
            trackEnterHomepage()
        }
        TimeLimitLiveData.eyeProtectionEnabled = true
    }

    /**
     * The embedded list fragment doubles as the feed controller handed to the base class.
     */
    override fun getFeedController(): TeenBaseFeedFragment2 = feedListFragment

    /**
     * Unlike refreshData, this path calls the presenter without a network check or toast.
     */
    override fun refresh() {
        super.refresh()
        fetchPresenter.refresh()
    }

    //region init
    private fun bindViews(view: View) {
        refreshLayout = view.findViewById(R.id.feed_base_refresh_layout)
        loadMoreLayout = view.findViewById(R.id.feed_base_loadmore_layout)
        statusView = view.findViewById(R.id.feed_base_status_view)
        setupStatusView(statusView)
        statusView.setAutoShow(false)
        // The spinner is not scaled and travels from 49dp to 113dp; at density 3 that is 147px to
        // 339px.
        refreshLayout.setProgressViewOffset(false, DimensionUtils.dpToPx(view.context, 49F).toInt(), DimensionUtils.dpToPx(view.context, 113F).toInt())
        refreshLayout.setOnRefreshListener {
            refreshData()
            trackRefresh(feedType, "drop_down")
        }
        // Load-more from the footer goes through the same network check as the view-model trigger.
        loadMoreLayout.setLoadMoreListener {
            loadMoreIfOnline()
        }
    }

    private fun observeViewModels() {
        // Values other than 0, -1 and -2 fall through the when and leave the footer unchanged.
        feedVM.loadMoreState().observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    loadMoreLayout.showLoading()
                }
                -1 -> {
                    loadMoreLayout.showEnd()
                }
                -2 -> {
                    loadMoreLayout.onLoadMoreFailed()
                }
            }
        })
        // 0 restarts play tracking when the controller is a VideoPlayTracker and hides the status
        // view; -1 shows loading; -2 shows the error view with its retry.
        feedVM.refreshState().observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    (feedListFragment.feedController as? VideoPlayTracker)?.restartTracking()
                    statusView.resetStatus()
                    statusView.visibility = View.GONE
                }
                -1 -> {
                    statusView.showLoading()
                }
                -2 -> {
                    statusView.showError(true)
                }
            }
            // For any refresh state, including unhandled values, the spinner is stopped and the
            // main page tab is set back to "TEEN_TAB_HOME".
            if (refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = false
            }
            mainPageVM?.setTab("TEEN_TAB_HOME")
        })
        feedVM.loadMoreTrigger().observe(viewLifecycleOwner, Observer {
            loadMoreIfOnline()
        })
        // Any of the three home tab values while visible starts the spinner, loads the tab and
        // refreshes; "TEEN_TAB_HOME" is tracked as "bottom_button" and the other two as "top_tab".
        mainPageVM?.tabState?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "TEEN_TAB_HOME",
                "TEEN_TAB_HOME_SUBSCRIBE",
                "TEEN_TAB_HOME_RECOMMEND" -> {
                    // When hidden, the tab value is ignored, so no refresh runs for a page the
                    // user cannot see.
                    if (!isEffectivelyVisible()) {
                        return@Observer
                    }
                    if (!refreshLayout.isRefreshing) {
                        refreshLayout.isRefreshing = true
                    }
                    mainPageVM?.loadTab(it)
                    refreshData()
                    trackRefresh(feedType, if (it == "TEEN_TAB_HOME") "bottom_button" else "top_tab")
                }
            }
        })
    }

    /**
     * enter_from is worked out from feedType, matching the value used when building the list
     * fragment.
     */
    private fun trackRefresh(type: Int, enterMethod: String) {
        val enterFrom = if (feedType == 0) "homepage_hot"
        else "homepage_follow"
        EventTracker.report("refresh",
                EventParams.create()
                        .put("enter_method", enterMethod)
                        .put("enter_from", enterFrom)
                        .getParams())
    }

    /**
     * Both a user switch and a logout reload the feed through refreshData, so the offline check
     * also applies here.
     */
    private fun registerUserListener() {
        val listener = object : UserChangeListener {
            override fun onUserChanged(user: User) {
                refreshData()
            }

            override fun onUserLogout(lastUser: User) {
                refreshData()
            }
        }
        userChangeListener = listener
        AccountProxyService.userService().addUserChangeListener(listener)
    }

    /**
     * When offline this shows a toast, stops the spinner and resets the tab to "TEEN_TAB_HOME",
     * the same cleanup the refreshState observer does, because no refresh state will arrive.
     */
    protected open fun refreshData() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeToast(activity, R.string.ky_uikit_network_unavailable).show()
            if (refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = false
            }
            mainPageVM?.setTab("TEEN_TAB_HOME")
            return
        }
        fetchPresenter.refresh()
    }

    /**
     * Offline, only a toast is shown and the presenter is not called.
     */
    private fun loadMoreIfOnline() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeToast(activity, R.string.ky_uikit_network_unavailable).show()
            return
        }
        fetchPresenter.loadMore2()
    }

    /**
     * Open so subclasses can build their own status view; the error view's retry calls
     * refreshData.
     */
    open fun setupStatusView(statusView: DmtStatusView) {
        val errorView = StatusViewFactory.createNetworkErrorView(statusView.context, true) {
            refreshData()
        }
        // createStatusView can return null, in which case setBuilder receives null and no empty,
        // error or loading views are set.
        val controller = StatusView.createStatusView(
                activity
        )?.apply {
            setEmptyView(StatusViewFactory.createEmptyViewRes(statusView.context, R.string.empty_recommend_list)).setErrorView(errorView).setLoadingView(
                    StatusLoadingView(
                            statusView.context
                    ).apply {
                        background = context.resources.getDrawable(R.drawable.teen_feed_bg_video_loading_with_icon)
                    }
            )
        }
        statusView.setBuilder(controller)
        // Height is taken from the screen with a 52dp setting, and the dark theme is forced
        // regardless of the system setting.
        statusView.showStatus(1)
        statusView.setUseScreenHeight(DimensionUtils.dpToPx(statusView.context, 52F).toInt())
        statusView.setForceDarkTheme(true)
    }

    /**
     * Delivered on the main thread; the uid with its subscribed and blocked flags go to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: FeedEvent) {
        fetchPresenter.updateSubscribeStatus(event.uid, event.subscribed, event.blocked)
    }

    //endregion

    // region eventTrace
    private fun trackEnterHomepage() {
        // Nothing is reported unless EventTracker.consumePending returns true.
        if (!EventTracker.consumePending()) {
            return
        }
        val tabSelect = if (feedType == 0) {
            "enter_homepage_hot"
        } else {
            "enter_homepage_follow"
        }
        // group_id and author_id stay null when no aweme is playing, and the report still goes
        // out.
        var currentAid: String? = null
        var currentAuthorId: String? = null
        videoPlayVM.currentAweme.value?.let {
            currentAid = it.aid
            currentAuthorId = it.authorUid
        }
        val info = EventTracker.getEnterInfo()
        EventTracker.report(tabSelect,
                RuleParams.create()
                        .put("enter_from", info?.first)
                        .put("enter_method", info?.second)
                        .put("group_id", currentAid)
                        .put("author_id", currentAuthorId)
                        .getParams().toMutableMap())
    }

    /**
     * Each visibility change clears eyeProtectionEnabled, and a lock check runs only while
     * updateLive holds true.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        TimeLimitLiveData.eyeProtectionEnabled = false
        if (TimeLimitLiveData.updateLive.value == true) {
            TimeLimitServiceProxy.handleShouldLock()
        }
    }

    /**
     * Runs only when updateLive emits true; a false or null value does nothing.
     */
    private fun observeTimeLimit() {
        TimeLimitLiveData.updateLive.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val currentPosition = TeenVideoPlayVM.of(this).playerControl.getCurrentPosition()
                val durationAndroid = TeenVideoPlayVM.of(this).currentAweme.value?.video?.duration?.toLong()
                // If either the player position or the aweme's video duration is unavailable, no
                // lock is requested.
                if (currentPosition != null && durationAndroid != null) {
                    val surplusTime = durationAndroid - currentPosition
                    val time = ElapsedTimeHelper.toSeconds(surplusTime)
                    // The remainder is the aweme duration minus the player's position, passed
                    // through ElapsedTimeHelper.toSeconds. Integer division means 359 gives 5
                    // and does not lock, while 360 gives 6 and locks.
                    if (time / 60 > 5) {
                        TimeLimitServiceProxy.handleShouldLock()
                    }
                }
            }
        })
    }
    // endregion

}
