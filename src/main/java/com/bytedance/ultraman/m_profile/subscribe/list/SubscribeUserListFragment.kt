/*
 * Shows a paged list of the user's subscriptions. The view model fetches pages, and its LiveData
 * feeds each response into applySubscribeList, where the adapter either receives the first page or
 * appends later ones. A status view covers the list for the empty and network-error states, and
 * reaching the end of the list triggers loadData for the next page. FeedEvents delivered on the
 * main thread update one row's block and subscribe status while the view exists.
 */
package com.bytedance.ultraman.m_profile.subscribe.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.m_profile.subscribe.list.SubscribeListResponse
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscribeUserListFragment : Fragment() {

    /**
     * Created on first use and scoped to this fragment, so the view model and its last response
     * outlive a configuration change.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(SubscribeUserListViewModel::class.java)
    }
    private val viewModel: SubscribeUserListViewModel get() = viewModelLazy.value
    private lateinit var adapter: SubscribeUserAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ProfileResources.layout.teen_profile_fragment_subscribe_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events reach the adapter only
        // while the list view exists.
        EventBusUtils.registerSafely(this)
        setupStatusView()
        setupRecyclerView()
        // observeData runs last because both its fetch and its callback use the adapter, a
        // lateinit that setupRecyclerView assigns.
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: FeedEvent) {
        adapter.updateUserStatus(event)
    }

    private fun setupRecyclerView() {
        val layoutManager = WrapLinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        requireView().findViewById<RecyclerView>(ProfileResources.id.recyclerView).layoutManager = layoutManager

        adapter = SubscribeUserAdapter().apply {
            setLoadMoreListener(object : LoadMoreRecyclerViewAdapter.LoadMoreListener {
                override fun loadMore() {
                    loadData()
                }
            })
            setNoMoreText(getString(ProfileResources.string.ky_uikit_cur_no_more))
        }
        requireView().findViewById<RecyclerView>(ProfileResources.id.recyclerView).adapter = adapter
    }

    private fun setupStatusView() {
        val context = getContext() ?: return
        // Tapping retry on the error view calls loadData, which requests the next page again.
        val errorView = StatusViewFactory.createNetworkErrorView(context) {
            loadData()
        }
        val emptyView = StatusViewFactory.createEmptyViewRes(
            context,
            ProfileResources.string.ky_uikit_profile_subscribe_list_status_view_empty,
            StatusIconType.EMPTY_SUBSCRIBE_BLACK
        )
        val builder = StatusView.createStatusView(context)?.apply {
            setErrorView(errorView).setEmptyView(emptyView)
        }
        requireView().findViewById<DmtStatusView>(ProfileResources.id.statusView).apply {
            setBuilder(builder)
        }
        requireView().findViewById<DmtStatusView>(ProfileResources.id.statusView).reset()
    }

    private fun loadData() {
        adapter.showLoadMoreLoading()
        viewModel.fetchSubscribeList()
    }

    private fun observeData() {
        viewModel.liveData.observe(
            viewLifecycleOwner,
            Observer { response -> applySubscribeList(response) }
        )
        viewModel.fetchSubscribeList()
    }

    private fun applySubscribeList(response: SubscribeListResponse?) {
        // An empty adapter means the first page is being handled. A status_code of 0 with no users
        // shows the empty view, and one with users fills the list. Anything else, such as a null
        // response or a missing or nonzero code, shows the error view.
        if (adapter.data.isNullOrEmpty()) {
            if (response != null && (response.status_code ?: -1) == 0) {
                if (response.subscribingList.isNullOrEmpty()) {
                    requireView().findViewById<DmtStatusView>(ProfileResources.id.statusView).showEmpty()
                } else {
                    requireView().findViewById<DmtStatusView>(ProfileResources.id.statusView).reset(true)
                    adapter.setData(response.subscribingList)
                    // A hasMore of 0 switches the footer to the no-more text. Any other value lets
                    // the next scroll to the end load again.
                    if (response.hasMore == 0) {
                        adapter.showLoadMoreEmpty()
                    } else {
                        adapter.resetLoadMoreState()
                    }
                }
            }else{
                requireView().findViewById<DmtStatusView>(ProfileResources.id.statusView).showError(false)
            }
        } else if (response != null && (response.status_code ?: -1) == 0) {
            if (!response.subscribingList.isNullOrEmpty()) {
                adapter.addData(response.subscribingList)
            }
            if (response.hasMore == 0) {
                adapter.showLoadMoreEmpty()
            } else {
                adapter.resetLoadMoreState()
            }
        } else {
            adapter.showLoadMoreError()
        }
    }
}
