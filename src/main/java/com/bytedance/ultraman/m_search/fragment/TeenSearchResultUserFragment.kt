/*
 * Shows the user tab of search results in a RecyclerView, driven by two view models. New query
 * params come from the search view model shared through the activity, and the fragment's own user
 * view model reports refresh and load-more progress as integer status codes that switch the status
 * view and the adapter's footer. A query that arrives while the tab is not effectively visible is
 * only stored in lastSession, and only onRetry sends currentSession to the view model and adapter.
 * EventBus registration in bindListeners is undone in onDestroyView, and FeedEvents update user
 * rows in between.
 */
package com.bytedance.ultraman.m_search.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.search.isInvalidStatus
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.adapter.TeenSearchUserAdapter
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchUserViewModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.utils.RecyclerViewUtils
import kotlinx.android.synthetic.main.teen_search_fragment_video_result.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenSearchResultUserFragment : TeenSearchResultAbsFragment() {

    companion object {
        fun createFragment(): TeenSearchResultAbsFragment {
            return TeenSearchResultUserFragment()
        }
    }

    /**
     * Obtained with requireActivity(), which throws if the fragment is not attached, so this must
     * first be read after attachment.
     */
    private val searchViewModel by lazy {
        TeenSearchViewModel.getViewModel(requireActivity())
    }

    /**
     * Obtained with the fragment itself rather than the activity, unlike searchViewModel.
     */
    private val userViewModel by lazy {
        TeenSearchUserViewModel.getViewModel(this)
    }

    /**
     * Stays null until initRecyclerView runs, and every use goes through a safe call, so status
     * updates that arrive earlier are dropped.
     */
    private var adapter: TeenSearchUserAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.teen_search_fragment_video_result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregisterSafely(this)
    }

    override fun bindListeners() {
        EventBusUtils.registerSafely(this)

        searchViewModel.searchParamsLive.observe(viewLifecycleOwner, Observer { params ->
            if (params.isInvalidStatus()) return@Observer

            // The status view and recycler belong to the view, so params are ignored until it
            // exists.
            if (!isViewCreated()) {
                return@Observer
            }

            // lastSession always takes the newest valid params, but currentSession changes and a
            // refresh starts only when the tab is visible.
            lastSession = params

            if (isEffectivelyVisible()) {
                currentSession = params
                onRetry()
            }
        })

        // Codes: 0 shows loading, 1 shows the loaded users, 2 shows the error view, 3 shows the
        // empty view, and other values are ignored.
        userViewModel.refreshStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    mStatusView.showLoading()
                }
                1 -> {
                    mStatusView.reset()
                    adapter?.setShowFooter(true)
                    adapter?.setData(userViewModel.users.value)
                    // Jumps back to the top only while resumed, so a refresh in a background tab
                    // keeps its scroll position.
                    if (isResumed) {
                        teenResultRecycler.scrollToPosition(0)
                    }
                    // The footer follows hasMore, so a last page ends without a load-more row.
                    if (userViewModel.hasMore) {
                        adapter?.showLoadMore()
                    } else {
                        adapter?.hideLoadMore()
                    }
                }
                2 -> {
                    mStatusView.showError()
                    // Error and empty both clear the list, so rows from an earlier query do not
                    // remain behind the status view.
                    adapter?.setData(emptyList())
                }
                3 -> {
                    mStatusView.showEmpty()
                    adapter?.setData(emptyList())
                }
            }
        })

        // Load-more codes change only the adapter footer and leave the main status view alone.
        userViewModel.loadMoreStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    adapter?.showLoading()
                }
                1 -> {
                    adapter?.apply {
                        appendData(userViewModel.users.value)
                        if (userViewModel.hasMore) {
                            showLoadMore()
                        } else {
                            hideLoadMore()
                        }
                    }
                }
                2 -> {
                    // Code 2 only hides the footer, while code 3 puts the footer into its error
                    // state.
                    adapter?.hideLoadMore()
                }
                3 -> {
                    adapter?.showError()
                }
                else -> {
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        // If the fragment has no context, the recycler is not set up and adapter stays null.
        context?.run {
            initRecyclerView(contentView, this)
        }
    }

    override fun onRetry() {
        super.onRetry()
        // The view model is refreshed before the adapter learns the session, and both use the same
        // currentSession.
        userViewModel.refresh(currentSession)
        adapter?.setSearchSession(currentSession)
    }

    private fun initRecyclerView(contentView: View, context: Context) {
        // findViewById can return null, in which case the adapter is still built but attached to
        // nothing.
        val recycler: RecyclerView? = contentView.findViewById(R.id.teenResultRecycler)
        val userAdapter = TeenSearchUserAdapter().apply {
            setLoadMoreListener(object : LoadMoreRecyclerViewAdapter.LoadMoreListener {
                override fun loadMore() {
                    userViewModel.loadMore(currentSession)
                }
            })
        }

        adapter = userAdapter

        recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = userAdapter
        }

        // A second load-more path: a fling also calls loadMore with currentSession, guarded by
        // hasMore.
        RecyclerViewUtils.attachFlingListener(recycler, object : FeedListener {
            override fun hasMore(): Boolean {
                return userViewModel.hasMore
            }

            override fun onScrollStateChanged(isIdle: Boolean) {
                // Any scroll state change hides the load-more footer.
                adapter?.hideLoadMore()
            }

            override fun onLoadMore() {
                userViewModel.loadMore(currentSession)
            }
        })
    }

    override fun initStatusView(contentView: View, context: Context, rootView: View?) {
        // The rootView passed in is replaced by an empty view built from search_user_empty.
        super.initStatusView(contentView, context,
            StatusViewFactory.createEmptyViewRes(context,
                R.string.search_user_empty
            )
        )
    }

    /**
     * Delivered on the main thread, so the adapter is touched only from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: FeedEvent) {
        adapter?.updateUserStatus(event)
    }
}
