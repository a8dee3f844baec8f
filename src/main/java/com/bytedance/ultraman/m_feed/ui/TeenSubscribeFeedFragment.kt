/*
 * Runs the subscribe tab as a recommend-feed fragment with feed type 3, fetching through a lazily
 * built TeenFeedPresenter2. A logged-out user gets the empty state instead of a fetch. An account
 * listener reacts to login changes by reloading guide state, resubscribing the presenter and
 * resetting the empty title. On logout it also clears the subscribe dot and shows the empty state.
 * The listener is registered on the first view creation and removed only in onDestroy, so it can
 * fire while no view exists.
 */
package com.bytedance.ultraman.m_feed.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.UiThread
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.event.SubscribeDotEvent
import com.bytedance.ultraman.common_feed.utils.TeenSubscribeGuide
import com.bytedance.ultraman.m_feed.R
import com.bytedance.ultraman.m_feed.fetchfeed.FeedPresenter
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter2
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.VisibilityListener
import com.bytedance.ultraman.uikits.widgets.StatusLoadingView
import com.ss.android.ugc.aweme.utils.EventBusUtils

class TeenSubscribeFeedFragment : TeenRecommendFeedFragment() {
    private var emptyView: View? = null
    private var userListener: UserChangeListener? = null
    /**
     * NONE mode adds no locking, so the first access must happen on a single thread. That access
     * is either onViewCreated or the base class reading fetchPresenter.
     */
    val feedPresenter: TeenFeedPresenter2 by lazy(LazyThreadSafetyMode.NONE) {
        TeenFeedPresenter2(
                this
        )
    }
    /**
     * Points the base class's fetch path at the same presenter instance that this class drives
     * directly.
     */
    override val fetchPresenter: FeedPresenter
        get() = feedPresenter

    /**
     * The presenter subscribes first; then the account listener, the video observer, the
     * visibility listener and the empty title are set up in turn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedPresenter.subscribeNew()
        registerUserListener()
        observeViewModels()
        observeVisibility()
        applyEmptyTitle()
    }

    /**
     * Logged-out users see the empty status view, and no fetch is started; only a logged-in user
     * reaches the base refresh.
     */
    override fun refreshData() {
        if (!AccountProxyService.userService().isLogin()) {
            statusView.showEmpty()
        } else {
            super.refreshData()
        }
    }

    private fun observeVisibility() {
        addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                // Each time the fragment becomes visible while the presenter reports it can load
                // more, the spinner is switched on and a refresh starts. The isRefreshing check
                // keeps an already running spinner from being set again.
                if (visible && feedPresenter.canLoadMore) {
                    if (!refreshLayout.isRefreshing) refreshLayout.isRefreshing = true
                    feedPresenter.refresh()
                }
            }
        })
    }

    /**
     * The error view's retry goes through refreshData, so it obeys the same login gate as any
     * other refresh.
     */
    override fun setupStatusView(statusView: DmtStatusView) {
        val subscribeErrorView = StatusViewFactory.createNetworkErrorView(statusView.context, true) { refreshData() }
        val createEmptyViewRes =
                StatusViewFactory.createEmptyViewRes(statusView.context, R.string.ky_common_feed_subscribe_tab_empty_title, StatusIconType.EMPTY_SUBSCRIBE_WHITE)
        val statusViewBuilder: DmtStatusView.Builder? = StatusView.createStatusView(activity)?.apply {
            setEmptyView(createEmptyViewRes)
                    .setErrorView(subscribeErrorView)
                    .setLoadingView(StatusLoadingView(statusView.context).apply {
                        background = context.resources.getDrawable(R.drawable.teen_feed_bg_video_loading_with_icon)
                    })
        }
        statusView.setBuilder(statusViewBuilder)
        statusView.setStatus(1)
        // The 52 dp height is converted to pixels for this device before it is handed to the
        // status view.
        statusView.setUseScreenHeight(DimensionUtils.dip2Px(statusView.context, 52f).toInt())
        statusView.setForceDarkTheme(true)
    }

    private fun registerUserListener() {
        // onViewCreated can run again for a new view during the fragment's life, while removal
        // happens only in onDestroy. This guard stops a second listener from being registered.
        if (userListener != null) return
        val listener = object :
                UserChangeListener {
            @UiThread
            override fun onUserSwitched(oldUser: User?, newUser: User) = super.onUserSwitched(oldUser, newUser)
            override fun onUserChanged(user: User) {
                super.onUserChanged(user)
                TeenSubscribeGuide.loadGuideState()
                // Guide state reloads even without a view; the steps that touch views are skipped
                // between onDestroyView and the next onViewCreated.
                if (view == null) return
                feedPresenter.subscribeNew()
                applyEmptyTitle()
            }

            override fun onUserLogout(oldUser: User) {
                super.onUserLogout(oldUser)
                // The subscribe dot is cleared with a count of 0 whether or not a view exists.
                EventBusUtils.postEvent(SubscribeDotEvent(0))
                if (view == null) return
                statusView.showEmpty()
                feedPresenter.subscribeNew()
                applyEmptyTitle()
            }
        }
        userListener = listener
        ServiceManager.getService(IAccountService::class.java).userService().addUserChangeListener(listener)
    }

    /**
     * Whenever the current video changes to a non-null item, its aid is passed to dislikeItem. The
     * observer is tied to the view lifecycle, and nothing is observed when videoPlayVM is null.
     */
    private fun observeViewModels() {
        videoPlayVM?.currentAweme?.observe(
                viewLifecycleOwner,
                object : Observer<Aweme?> {
                    override fun onChanged(t: Aweme?) {
                        t?.run {
                            feedPresenter.dislikeItem(aid)
                        }
                    }
                })
    }

    private fun applyEmptyTitle() {
        // Returns without effect until emptyView holds a view.
        val emptyViewTemp = emptyView ?: return
        emptyViewTemp.findViewById<DmtTextView>(R.id.teen_subscribe_empty_title).setText(R.string.teen_no_subscribe_title)
    }

    override val feedType: Int
        get() = 3

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters the listener added in registerUserListener and clears the field, so a later
     * registration would not be blocked by the guard.
     */
    override fun onDestroy() {
        userListener?.let { ServiceManager.getService(IAccountService::class.java).userService().removeUserChangeListener(it) }
        userListener = null
        super.onDestroy()
    }

}
