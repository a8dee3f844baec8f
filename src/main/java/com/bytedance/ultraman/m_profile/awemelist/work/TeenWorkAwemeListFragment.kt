package com.bytedance.ultraman.m_profile.awemelist.work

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
import com.bytedance.ultraman.utils.isShown
import com.bytedance.ultraman.utils.updateDigg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenWorkAwemeListFragment : TeenAwemeListFragment(2) {
    private var listener: LoadStateListener? = null

    /**
     * Delegates to isPositionHidden, which calls super.onStatusUpdated first, so the base handling
     * always runs before the status view is switched here.
     */
    override fun onStatusUpdated(type: Int) {
        isPositionHidden(type)
    }

    /**
     * set PageLoadState listener
     * @param listener LoadStateListener
     */
    fun addVisibilityListener(listener: LoadStateListener) {
        this.listener = listener
    }

    private fun setupRefreshCallback(): TeenWorkAwemeListViewModel? {
        return viewModel as? TeenWorkAwemeListViewModel
    }

    /**
     * The uid comparison uses the previously stored user, so it must run before the replacement
     * below. A refresh happens only for the same uid, not blocked, shown, and when the status
     * view's k() returns true.
     */
    fun updateUser(user: User) {
        val uid = setupRefreshCallback()?.user?.uid
        if (uid == user.uid && !user.hasBlocked() && view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.k() == true && user.isShown()) {
            refreshData()
        }
        //update sub and block field
        setupRefreshCallback()?.user = user
    }

    fun setupRecyclerView() {
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.g()
    }

    fun scrollToPositionIfNeeded(position: Int) {
        // The position value is applied as the status view height.
        ViewUtils.updateLayoutParams(view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)) {
            height = position
        }
    }

    override fun observeViewModel() {
        // Must be assigned before super.observeViewModel() so the base observers attach to this
        // TeenWorkAwemeListViewModel.
        viewModel = ViewModelProvider(this).get(TeenWorkAwemeListViewModel::class.java)
        super.observeViewModel()
        viewModel?.awemeList?.observe(this, Observer { list ->
            if (setupRefreshCallback()?.user?.hasBlocked() == true) {
                adapter?.setItems(emptyList())
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.g()
                return@Observer
            }
            if (setupRefreshCallback()?.user?.isShown() == false) {
                adapter?.setItems(emptyList())
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.h()
                return@Observer
            }
            adapter?.setItems(list)
        })
    }

    override fun initEmptyView() {
        super.initEmptyView()
        val blockingView = StatusViewFactory.createEmptyViewRes(
            context, R.string.ky_uikit_profile_author_status_view_block_text,
            StatusIconType.EMPTY_BLOCK_AUTHOR_BLACK
        )
        statusBuilder?.d(blockingView)
        val emptyView =
            StatusViewFactory.createEmptyViewRes(context, R.string.ky_uikit_profile_author_aweme_list_empty_title)
        statusBuilder?.b(emptyView)
        val hidedView = layoutInflater.inflate(R.layout.teen_profile_author_hided, null)
        statusBuilder?.e(hidedView)
    }

    protected fun isPositionHidden(type: Int) {
        super.onStatusUpdated(type)
        // Codes come from TeenWorkAwemeListViewModel: 0 success, -1 empty result, -2 request
        // error. -2 and every other non-zero code report onPageLoading, and only 0 reports
        // onPageFinished.
        when (type) {
            -2 -> {
                listener?.onPageLoading(true, contentType)
                view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.f()
            }
            0 -> {
                listener?.onPageFinished(true, contentType)
                if (setupRefreshCallback()?.user?.hasBlocked() == true) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.g()
                } else if (setupRefreshCallback()?.user?.isShown() == false) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.h()
                } else {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.b(true)
                }
            }
            else -> {
                listener?.onPageLoading(true, contentType)
                if (setupRefreshCallback()?.user?.hasBlocked() == true) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.g()
                } else if (setupRefreshCallback()?.user?.isShown() == false) {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.h()
                } else {
                    view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.e()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("Unused", "UNUSED_PARAMETER")
    fun onSubscribeAndBlockEvent(event: FeedEvent) {
        // Does nothing when the adapter list is empty or missing. It also does nothing when the
        // event is blocked, when isSubscribed is null, or when the uid differs from the shown
        // user. A null isBlocked counts as not blocked.
        val dataList = adapter?.getItems() ?: return
        if (dataList.isNotEmpty() && event.isBlocked != true &&
            setupRefreshCallback()?.user?.uid != null && setupRefreshCallback()?.user?.uid == event.uid) {
            event.isSubscribed?.let { subscribed ->
                val targetStatus = ViewUtils.getSubscribeStatus(subscribed)
                for (aweme in dataList) {
                    aweme.author?.minorSubscribeStatus = targetStatus
                }
            }
        }
    }

    /**
     * Sticky, so the last posted AwemeEvent is delivered again on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("Unused", "UNUSED_PARAMETER")
    fun onVideoDiggEvent(event: AwemeEvent) {
        val dataList = adapter?.getItems()
        // A missing aid yields -1, which getOrNull turns into null and an early return.
        val position = dataList?.indexOfFirst { it.aid == event.aweme.aid } ?: -1
        val currentData = dataList?.getOrNull(position) ?: return
        // An equal object only needs a rebind. Otherwise the digg info is copied onto the held
        // item first.
        if (event.aweme == currentData) {
            adapter?.notifyItemChanged(position)
            return
        }

        currentData.updateDigg(event.diggInfo)
        adapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface LoadStateListener {
        fun onPageLoading(isRefresh: Boolean, type: Int)
        fun onPageFinished(isRefresh: Boolean, type: Int)
    }
}
