/*
 * Shows search results as a two-column video grid whose pages come from a FeedPresenter backed by
 * TeenSearchFeedFetcher. New search parameters arrive from the activity-scoped TeenSearchViewModel
 * and are kept as lastSession. They become currentSession and trigger a refresh only while the
 * page is visible, or later on the next visibility change. Presenter results return through the
 * inner FeedView, which updates the grid adapter and status view and copies list and state codes
 * into the fragment's TeenBaseFeedFragmentVM. Extra pages are requested either by the adapter
 * footer or by that view model's loadMoreTrigger, and both paths pass currentSession.
 */
package com.bytedance.ultraman.m_search.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.MtEmptyView
import com.bytedance.ies.dmt.ui.widget.EmptyViewStatus
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.common_feed.event.AwemeEvent
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.viewmodel.FeedViewModelHolder
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.search.isInvalidStatus
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.adapter.TeenSearchCellFeedAdapter
import com.bytedance.ultraman.m_search.listener.AwemeClickListener
import com.bytedance.ultraman.m_search.presenter.FeedPresenter
import com.bytedance.ultraman.m_search.model.TeenSearchFeedFetcher
import com.bytedance.ultraman.m_search.model.SearchNilInfo
import com.bytedance.ultraman.m_search.util.getFirstTagName
import com.bytedance.ultraman.m_search.util.isRealTeenVideo
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.m_search.widget.TeenSearchItemDecoration
import com.bytedance.mivezo.uikits.base.fragment.VisibilityListener
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.common.list.IListView
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.utils.NetworkUtilsKt
import com.ss.android.ugc.aweme.utils.RecyclerViewUtils
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the adapter's click listener, its load-more source and the fling listener target, so all
 * grid interaction lands on this one fragment.
 */
class TeenSearchResultFeedFragment : TeenSearchResultAbsFragment(), AwemeClickListener, LoadMoreRecyclerViewAdapter.ILoadMore,
    FeedListener {
    companion object {

        /**
         * Returned as the base type so the caller can host it next to other result fragments
         * without knowing the concrete class.
         */
        fun newInstance(): TeenSearchResultAbsFragment {
            return TeenSearchResultFeedFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.teen_search_fragment_video_result
    }

    /**
     * Scoped to the activity and not the fragment, and requireActivity throws if it is first read
     * before the fragment is attached.
     */
    private val searchViewModel by lazy {
        TeenSearchViewModel.getViewModel(requireActivity())
    }

    /**
     * Keyed to this fragment; onAwemeClick hands the same instance to FeedViewModelHolder before
     * opening the detail page.
     */
    private val feedViewModel by lazy {
        TeenBaseFeedFragmentVM.of(this)
    }

    private lateinit var presenter: FeedPresenter
    private lateinit var adapter: TeenSearchCellFeedAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * loadMoreObserver was added with observeForever, so it must be removed by hand here. The
     * EventBus registration from bindListeners is undone at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        feedViewModel.loadMoreTrigger().removeObserver(loadMoreObserver)
        presenter.release()
        EventBusUtils.unregisterSafely(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A detached fragment returns here and leaves recyclerView and adapter uninitialised, so
        // later uses of them would throw.
        val context = this.context ?: return
        recyclerView = view.findViewById(R.id.teenResultRecycler)
        adapter = TeenSearchCellFeedAdapter(this, searchViewModel)
        adapter.setLoadMoreListener(this)
        // Two spans with orientation 1, which is RecyclerView's vertical constant, and no reverse
        // layout.
        recyclerView.layoutManager = WrapGridLayoutManager(context, 2, 1, false)
        recyclerView.addItemDecoration(
            TeenSearchItemDecoration(
                2,
                DimensionUtils.dpToPx(recyclerView.context, 1F).toInt(),
                DimensionUtils.dpToPx(recyclerView.context, 3F).toInt(),
                true
            )
        )
        // With no item animator, setData and refreshAwemeItem redraw rows without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // The instance returned by attachFlingListener replaces the field, so every later scroll
        // call goes to that returned view.
        recyclerView = RecyclerViewUtils.attachFlingListener(recyclerView, this)
        addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                // Example: a search arrives while the page is hidden, so lastSession is new and
                // currentSession is old. On becoming visible the two differ, the new one is
                // adopted and the grid refreshes once. Showing the page again with no new search
                // does nothing.
                if (visible && currentSession != lastSession) {
                    currentSession = lastSession
                    onRetry()
                }
            }
        })
    }

    override fun initData() {
        // The presenter's view and model must both be set before onRetry or loadMore call into it.
        presenter = FeedPresenter()
        presenter.setView(FeedView())
        presenter.setModel(TeenSearchFeedFetcher())
    }

    override fun bindListeners() {
        EventBusUtils.registerSafely(this)
        searchViewModel.searchParamsLive.observe(viewLifecycleOwner, Observer { session ->
            if (session.isInvalidStatus()) {
                return@Observer
            }
            if (!(view != null)) {
                return@Observer
            }
            // Stored even when hidden, so the visibility listener can pick it up later.
            lastSession = session
            // only search right away while the page is shown, otherwise wait until it becomes visible
            if (isEffectivelyVisible()) {
                currentSession = session
                onRetry()
            }
        })
        // Not bound to the view lifecycle, which is why onDestroyView removes it explicitly.
        feedViewModel.loadMoreTrigger().observeForever(loadMoreObserver)
        feedViewModel.targetPosition().observe(viewLifecycleOwner, Observer { position ->
            val manager = recyclerView.layoutManager as? GridLayoutManager ?: return@Observer
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            val lastVisiblePosition = manager.findLastVisibleItemPosition()
            // Example: visible rows 4 to 9 and position 6 means no scroll. Position 20 scrolls so
            // that item 20 sits at the top with zero offset.
            if (firstVisiblePosition <= position && lastVisiblePosition >= position) {
                return@Observer
            }
            manager.scrollToPositionWithOffset(position, 0)
        })
    }

    override fun onRetry() {
        super.onRetry()
        // Each retry restarts paging from the first page for whatever session is current.
        presenter.refresh(currentSession)
    }

    override fun onAwemeClick(v: View, aweme: Aweme, action: String) {
        val activity = this.activity
        if (activity == null || aweme == null || action == null) return
        // Without a network the user sees a toast and no navigation, view-model handoff or log
        // setup happens.
        if (!NetworkUtilsKt.isNetworkAvailable(activity)) {
            DmtToast.makeNegativeToast(activity, R.string.ky_uikit_network_unavailable).show()
            return
        }
        FeedViewModelHolder.hold(feedViewModel)
        // The result's requestId becomes the global log context for search, and it is also sent as
        // search_id in the enter params.
        LogPbHelper.getInstance().putGlobalLogPbForSearch(aweme.requestId)
        val map = hashMapOf(
            "search_id" to aweme.requestId,
            "video_tag" to aweme.getFirstTagName()
        )
        // The detail page receives the video id, a flag telling it to use the outer model, and the
        // serialized enter params under extra_mob.
        var bundle = Bundle().apply {
            putString("aid", aweme.aid)
            putBoolean("use_out_model", true)
            putSerializable(
                "extra_mob",
                FeedEnterParams(
                    "search_result",
                    map
                )
            )
        }

        if (v == null) {
            SmartRouter.buildRoute(activity, "//teen/detail").withParam(bundle).open()
        } else {
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                v,
                0,
                0,
                v.width,
                v.height
            )

            SmartRouter.buildRoute(activity, "//teen/detail").withParam(bundle).open()
        }
        aweme.isRealTeenVideo()
    }

    override fun hasMore(): Boolean {
        // Delegates to the fetcher, so the footer's load-more follows the last response's paging
        // state.
        return presenter.model.hasMore()
    }

    fun onNoMoreData(isError: Boolean) {
        adapter.showLoadMoreEmpty()
    }

    override fun onLoadMore() {
        loadMore()
    }

    /**
     * Each callback writes its state code into feedViewModel before the view check. Observers of
     * the shared view model are therefore updated even after this fragment's view is gone.
     */
    inner class FeedView : IListView<Aweme> {
        override fun showLoading() {
            if(!(view != null)){
                return
            }
            mStatusView.showLoading()
        }

        override fun showLoadEmpty() {
            // Refresh codes used here are 0 for data, -1 for empty and -2 for error.
            feedViewModel.refreshState().value = -1
            if(!(view != null)){
                return
            }
            adapter.setData(emptyList())

            //load empty data
            val searchText = presenter.model?.data?.searchNilText
            if (searchText != null && !TextUtils.isEmpty(searchText.content)) {
                val emptyInfo: SearchNilInfo? = try {
                    Gson().fromJson(searchText.content, SearchNilInfo::class.java)
                } catch (ignore: Exception) {
                    null
                }
                if (emptyInfo != null && !TextUtils.isEmpty(emptyInfo.title)) {
                    val status = mStatusView.getStatusView(1)
                    if (status is MtEmptyView) {
                        // This call changes the lazily built builder itself, so the server title
                        // and detail stay on it for every later empty state in this fragment.
                        emptyStatusBuilder.run {
                            title(emptyInfo.title)
                            description(emptyInfo.detail)
                            status.setStatus(build())
                        }
                    }
                }
            }

            mStatusView.showEmpty()
        }

        override fun onLoadLatestResult(data: MutableList<Aweme>?, isFirstPage: Boolean) {
        }

        override fun onRefreshResult(data: MutableList<Aweme>, isSameCache: Boolean) {
            // The view model receives the fresh list before the UI check, so a detail page sharing
            // it sees the new results.
            feedViewModel.refreshState().value = 0
            feedViewModel.awemeList().value = data
            if(!(view != null)){
                return
            }
            mStatusView.reset()
            mStatusView.visibility = View.GONE
            adapter.setShowFooter(true)
            adapter.setData(data)
            // Jumping to the top only while resumed avoids moving a list the user cannot see.
            if (isResumed) recyclerView.scrollToPosition(0)
            // When isSameCache is true the footer is reset so more can load. Otherwise the footer
            // shows the end-of-list state at once.
            if (isSameCache) {
                adapter.resetLoadMoreState()
            } else {
                adapter.showLoadMoreEmpty()
            }
        }

        override fun showLoadLatestLoading() {

        }

        override fun showLoadError(e: Exception?) {
            feedViewModel.refreshState().value = -2
            if(!(view != null)){
                return
            }
            adapter.setData(emptyList())
            mStatusView.showError()
        }

        override fun showLoadMoreLoading() {
            if(!(view != null)){
                return
            }
            adapter.showLoadMoreLoading()
        }

        override fun onLoadMoreResult(data: MutableList<Aweme>?, isLoadMore: Boolean) {
            // The whole list handed back is published, the last page's too, which the shared feed
            // view model treats as the full current list.
            feedViewModel.awemeList().value = data
            // Load-more codes are 0 when more pages remain, -1 at the end and -2 on error.
            if(isLoadMore){
                feedViewModel.loadMoreState().value = 0
            }else{
                feedViewModel.loadMoreState().value = -1
            }
            if(!(view != null)){
                return
            }
            // The data handed back here is the full list and not only the new page.
            adapter.setDataAfterLoadMore(data)
            if (isLoadMore){
                adapter.resetLoadMoreState()
            }else{
                adapter.showLoadMoreEmpty()
            }
        }

        override fun showLoadMoreError(e: Exception?) {
            feedViewModel.loadMoreState().value = -2
            if(!(view != null)){
                return
            }
            adapter.showLoadMoreError()
        }

        override fun showLoadLatestError(e: Exception?) {

        }
    }

    override fun loadMore() {
        // Uses currentSession, so extra pages always belong to the search that is on screen.
        presenter.loadMore(currentSession)
    }

    /**
     * The emitted Boolean is ignored, so every emission of loadMoreTrigger requests the next page.
     */
    private val loadMoreObserver: Observer<Boolean> = Observer {
        loadMore()
    }

    /**
     * Delivered on the main thread, so the adapter can update the matching cell straight away, for
     * example after a like changes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikedChange(event: AwemeEvent) {
        adapter.refreshAwemeItem(event)
    }

    /**
     * Built on first use with the fragment's context at that moment. It holds the default
     * empty-search icon, title and description.
     */
    private val emptyStatusBuilder: EmptyViewStatus.Builder by lazy {
        EmptyViewStatus.Builder(context)
            .icon(R.drawable.img_empty_search)
            .title(R.string.teen_search_empty)
            .description(R.string.teen_search_empty_desc)
    }
}
