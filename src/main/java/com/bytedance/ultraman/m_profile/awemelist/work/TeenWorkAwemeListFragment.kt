/*
 * Shows one author's works in a teen profile and switches one status view between error, empty,
 * blocked and hidden states. observeViewModel creates the works ViewModel, and both the list
 * observer and applyStatus read its cached user. A blocked or hidden author therefore never shows
 * items. A host can register a LoadStateListener to get loading and finished callbacks tagged with
 * getContentType(). EventBus handlers on the main thread keep loaded items in step with subscribe
 * and digg changes, and updateUser stores each newer user.
 */
package com.bytedance.ultraman.m_profile.awemelist.work

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.event.AwemeEvent
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListFragment
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.ifShow
import com.bytedance.ultraman.utils.toMinorStatus
import com.bytedance.ultraman.utils.updateDigg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenWorkAwemeListFragment : TeenAwemeListFragment(2) {
    /**
     * Optional host callback; it stays null until setLoadStateListener runs, and while it is null
     * the status callbacks are skipped.
     */
    private var listener: LoadStateListener? = null

    /**
     * Delegates to applyStatus, which calls super.onStatusUpdated first, so the base handling
     * always runs before the status view is switched here.
     */
    override fun onStatusUpdated(type: Int) {
        applyStatus(type)
    }

    /**
     * set PageLoadState listener
     * @param listener LoadStateListener
     */
    fun setLoadStateListener(listener: LoadStateListener) {
        this.listener = listener
    }

    /**
     * Returns null when viewModel is unset or of another type, so callers then treat the user as
     * neither blocked nor hidden.
     */
    private fun workViewModel(): TeenWorkAwemeListViewModel? {
        return viewModel as? TeenWorkAwemeListViewModel
    }

    fun updateUser(user: User) {
        val uid = workViewModel()?.user?.uid
        // Reloads only for the same author, and only when that author is not blocked, is visible,
        // and the status view is covering the list.
        if (uid == user.uid && !user.hasBlocked() && view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.isShowingStatus() == true && user.ifShow()) {
            refreshData()
        }
        //update sub and block field
        workViewModel()?.user = user
    }

    fun showBlocked() {
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showBlocked()
    }

    fun setStatusViewHeight(height: Int) {
        ViewUtils.updateLayoutParams<ViewGroup.LayoutParams>(view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)) {
            it.height = height
        }
    }

    override fun observeViewModel() {
        // The ViewModel is assigned before super.observeViewModel runs, so the base class already
        // works with the works ViewModel.
        viewModel = ViewModelProvider(this).get(TeenWorkAwemeListViewModel::class.java)
        super.observeViewModel()
        viewModel?.awemeList?.observe(this, Observer { list ->
            if (workViewModel()?.user?.hasBlocked() == true) {
                adapter?.setData(emptyList())
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showBlocked()
                return@Observer
            }
            if (workViewModel()?.user?.ifShow() == false) {
                adapter?.setData(emptyList())
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showHidden()
                return@Observer
            }
            adapter?.setData(list)
        })
    }

    override fun initEmptyView() {
        super.initEmptyView()
        // Registers the blocked, empty and hidden screens on statusBuilder, which DmtStatusView
        // later switches between.
        val blockingView = StatusViewFactory.createEmptyViewRes(
            context, R.string.ky_uikit_profile_author_status_view_block_text,
            StatusIconType.EMPTY_BLOCK_AUTHOR_BLACK
        )
        statusBuilder?.setBlockedView(blockingView)
        val emptyView =
            StatusViewFactory.createEmptyViewRes(context, R.string.ky_uikit_profile_author_aweme_list_empty_title)
        statusBuilder?.setEmptyView(emptyView)
        // The view is inflated without a parent, so no layout params come from a container.
        val hidedView = layoutInflater.inflate(R.layout.teen_profile_author_hided, null)
        statusBuilder?.setHiddenView(hidedView)
    }

    /**
     * Code -2 shows the error view and 0 marks the page as finished. Any other code reports
     * loading and then shows the blocked, hidden or empty view, in that order of priority.
     */
    protected fun applyStatus(type: Int) {
        super.onStatusUpdated(type)
        when (type) {
            -2 -> {
                // An error is reported to the listener as onPageLoading, not onPageFinished.
                listener?.onPageLoading(true, getContentType())
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showError()
            }
            0 -> {
                listener?.onPageFinished(true, getContentType())
                if (workViewModel()?.user?.hasBlocked() == true) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showBlocked()
                } else if (workViewModel()?.user?.ifShow() == false) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showHidden()
                } else {
                    // When the author is neither blocked nor hidden, no overlay is chosen and the
                    // status view is reset.
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.reset(true)
                }
            }
            else -> {
                listener?.onPageLoading(true, getContentType())
                if (workViewModel()?.user?.hasBlocked() == true) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showBlocked()
                } else if (workViewModel()?.user?.ifShow() == false) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showHidden()
                } else {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showEmpty()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("Unused", "UNUSED_PARAMETER")
    fun onSubscribeAndBlockEvent(event: FeedEvent) {
        // Returns early when there is no adapter or no data.
        val dataList = adapter?.getData() ?: return
        // Applies only to items of the author this list shows, and not when the event reports
        // blocked. A null subscribed value leaves the items unchanged.
        if (dataList.isNotEmpty() && event.blocked != true &&
            workViewModel()?.user?.uid != null && workViewModel()?.user?.uid == event.uid) {
            event.subscribed?.let { subscribed ->
                val targetStatus = subscribed.toMinorStatus()
                // Changes each loaded author object in place; this handler does not notify the
                // adapter.
                for (aweme in dataList) {
                    aweme.author?.minorSubscribeStatus = targetStatus
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, the most recent AwemeEvent is also delivered when the
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("Unused", "UNUSED_PARAMETER")
    fun onVideoDiggEvent(event: AwemeEvent) {
        val dataList = adapter?.getData()
        // If the aid is missing, the position is -1, getOrNull returns null, and the method
        // returns.
        val position = dataList?.indexOfFirst { it.aid == event.aweme.aid } ?: -1
        val currentData = dataList?.getOrNull(position) ?: return
        // If the stored item already equals the event's aweme, the row is only rebound. Otherwise
        // updateDigg first applies the event flag to the stored item.
        if (event.aweme == currentData) {
            adapter?.notifyItemChanged(position)
            return
        }

        currentData.updateDigg(event.flag)
        adapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * type is the fragment's getContentType() value, and isRefresh is always true in the calls
     * shown.
     */
    interface LoadStateListener {
        fun onPageLoading(isRefresh: Boolean, type: Int)
        fun onPageFinished(isRefresh: Boolean, type: Int)
    }
}
