/*
 * Shows the signed-in account's liked videos and switches a status view between an error view, a
 * plain empty view, a blocked view with a hidden-likes tip, and the list itself. The fragment
 * installs TeenLikeAwemeListViewModel, observes its filtered list to fill the adapter, and then
 * works out the status from the view model's refresh state. An account listener is added in
 * onViewInit and removed in onDestroy, so account changes trigger a refetch or a new status.
 * EventBus handlers update authors' block and subscribe status, or insert and remove liked items
 * in place, and then write awemeList back so the filtered list emits again.
 */
package com.bytedance.ultraman.m_profile.awemelist.favorite

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.event.AwemeEvent
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.i_home.services.HomeServiceProxy
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListFragment
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.ultraman.utils.toMinorStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The like-specific paths only run when viewModel is a TeenLikeAwemeListViewModel, because
 * likeViewModel() returns null for any other type and every caller then skips its work.
 */
class TeenLikeAwemeListFragment : TeenAwemeListFragment(2) {

    /**
     * A single instance is kept so that onDestroy unregisters the same object that
     * setupRefreshCallback registered.
     */
    private val userChangeListener: UserChangeListener = object : UserChangeListener {
        override fun onUserChanged(user: User) {
            super.onUserChanged(user)
            refreshFromStart()
        }

        override fun onUserSwitched(oldUser: User?, newUser: User) {
            // An update of the same user only re-renders status from the current result, while
            // another user, like adding or removing a user, refetches from the start.
            super.onUserSwitched(oldUser, newUser)
            // A null oldUser also takes the applyRefreshResult branch, so no refetch happens.
            if (oldUser != null && oldUser.uid != newUser.uid) refreshFromStart() else applyRefreshResult()
        }

        override fun onUserLogout(user: User) {
            super.onUserLogout(user)
            refreshFromStart()
        }
    }

    /**
     * Sends every status through applyStatus, which calls the base onStatusUpdated itself before
     * adding the like-specific handling.
     */
    override fun onStatusUpdated(status: Int) {
        applyStatus(status)
    }

    override fun observeViewModel() {
        // The view model is assigned before super.observeViewModel() runs, so any use of viewModel
        // in the base class already sees the like view model.
        viewModel = ViewModelProvider(this).get(TeenLikeAwemeListViewModel::class.java)
        super.observeViewModel()
        // Each emission of the filtered list works out the status again, so when the last visible
        // item is hidden, the empty or blocked view appears without a refetch.
        likeViewModel()?.filteredAwemeList?.observe(this) {
            adapter?.setData(it)
            applyRefreshResult()
        }

        // The adapter shows the tip text as its bottom status line, either the hidden-likes count
        // or the no-more text.
        likeViewModel()?.invalidText?.observe(this) {
            adapter?.showBottomStatus(it)
        }
    }

    override fun onViewInit(view: View) {
        super.onViewInit(view)
        setupRefreshCallback()
    }

    private fun likeViewModel(): TeenLikeAwemeListViewModel? {
        return viewModel as? TeenLikeAwemeListViewModel
    }

    /**
     * The empty view and the blocked view share the same icon and the same button, which opens the
     * home recommend feed.
     */
    override fun initEmptyView() {
        super.initEmptyView()
        setupEmptyView()
        setupInvalidTipView()
    }

    private fun setupEmptyView() {
        val tips = getString(R.string.ky_profile_mine_like_aweme_list_empty_status_title)
        val desc = getString(R.string.ky_profile_mine_like_aweme_list_empty_status_btn)
        val view = StatusViewFactory.createEmptyWithButtonView(context, tips, desc, StatusIconType.EMPTY_LIKE_BLACK) {
            HomeServiceProxy.openHomeRecommendFeed(activity)
        }
        statusBuilder?.setEmptyView(view)
    }

    private fun setupInvalidTipView() {
        val desc = getString(R.string.ky_profile_mine_like_aweme_list_empty_status_btn)
        // Until updateInvalidTip has set a value, the blocked view falls back to the empty-state
        // title.
        val tips = likeViewModel()?.invalidText?.value
            ?: getString(R.string.ky_profile_mine_like_aweme_list_empty_status_title)
        val view = StatusViewFactory.createEmptyWithButtonView(context, tips, desc, StatusIconType.EMPTY_LIKE_BLACK) {
            HomeServiceProxy.openHomeRecommendFeed(activity)
        }
        statusBuilder?.setBlockedView(view)
    }

    /**
     * Recomputes the invalid tip on every call, then maps -2 to the error view, -1 to the empty or
     * blocked view, and 0 to a reset; any other value gets only the base handling and the tip
     * update.
     */
    protected fun applyStatus(status: Int) {
        super.onStatusUpdated(status)
        likeViewModel()?.updateInvalidTip()
        when (status) {
            -2 -> {
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showError()
            }
            -1 -> {
                // An empty visible list that still has hidden likes shows the blocked view with
                // the count instead of the plain empty view.
                val shown = likeViewModel()?.isInvalidTipShown ?: false
                if (shown) {
                    initStatusView()
                } else {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showEmpty()
                }
            }
            0 -> {
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.reset(true)
            }
        }
    }

    /**
     * Rebuilds the blocked view first so its title carries the latest invalidText, then attaches
     * the builder and resets the status view before showBlocked.
     */
    private fun initStatusView() {
        setupInvalidTipView()
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.apply {
            setBuilder(statusBuilder)
        }
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.apply {
            reset()
            showBlocked()
        }
    }

    private fun setupRefreshCallback() {
        //监听用户变化
        AccountProxyService.userService().addUserChangeListener(userChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountProxyService.userService().removeUserChangeListener(userChangeListener)
    }

    /**
     * Unblocking only marks the list for a refresh. Block or subscribe changes patch the authors
     * of matching items in place, and setting the same list again makes the filtered list drop
     * authors who are now blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeAndBlockEvent(event: FeedEvent) {
        if (event.blocked == false) {
            //取消拉黑时直接刷新
            markNeedsRefresh()
            return
        }
        val list = viewModel?.awemeList?.value ?: return
        val iterator = list.iterator()
        var aweme: Aweme
        while (iterator.hasNext()) {
            aweme = iterator.next()
            if (aweme.authorUid == event.uid) {
                // A null field in the event leaves the author's current status unchanged.
                aweme.author.minorBlockStatus = event.blocked?.toMinorStatus() ?: aweme.author.minorBlockStatus
                aweme.author.minorSubscribeStatus = event.subscribed?.toMinorStatus() ?: aweme.author.minorSubscribeStatus
            }
        }
        viewModel?.awemeList?.value = list
    }

    /**
     * Because this is sticky, the last like event posted before subscribing is also delivered. A
     * liked item missing from the list is inserted at the top with userDigg 1, and an unliked item
     * that is present is removed; repeated events match neither branch and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVideoDiggEvent(event: AwemeEvent) {
        val aweme = event.aweme
        val position = viewModel?.awemeList?.value?.indexOfFirst { it.aid == aweme.aid } ?: -1
        val hasBeenAdded = position != -1
        if (event.flag && !hasBeenAdded) {
            aweme.userDigg = 1
            insertAweme(aweme, 0)
        } else if (!event.flag && hasBeenAdded) {
            aweme.userDigg = 0
            removeAweme(position)
        }
    }

    /**
     * Does nothing when no list is loaded; otherwise it mutates the list and then sets it again so
     * observers and the filtered list update.
     */
    private fun insertAweme(aweme: Aweme, position: Int) {
        viewModel?.awemeList?.value?.apply {
            add(position, aweme)
            viewModel?.awemeList?.value = this
        }
    }

    private fun removeAweme(index: Int) {
        viewModel?.awemeList?.value?.apply {
            removeAt(index)
            viewModel?.awemeList?.value = this
        }
    }

    /**
     * Returns when no refresh has finished yet. A refresh error maps to -2, a filtered list that
     * exists but is empty maps to -1, and everything else maps to 0, including a null filtered
     * list; for example, 5 loaded items that all have blocked authors give -1.
     */
    private fun applyRefreshResult() {
        val viewModel = likeViewModel() ?: return
        val result = viewModel.refreshState().value ?: return
        if (result == -2) {
            applyStatus(-2)
        } else {
            val list = viewModel.filteredAwemeList.value
            if (list != null && list.isEmpty()) {
                applyStatus(-1)
            } else {
                applyStatus(0)
            }
        }
    }

}
