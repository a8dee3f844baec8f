/*
 * Shows album search results in a two-column grid and pages them through an AlbumPresenter whose
 * model is built on the album view model. Each valid search parameter from the search view model
 * is stored as lastSession, but a refresh only runs while the fragment is effectively visible,
 * which copies it into currentSession. The presenter reports back through the inner
 * AlbumLoadCallback, which writes status values into the album view model and then updates the
 * views. Load-more requests from the adapter, the fling listener and the view model's
 * loadMoreTrigger all end in refreshAlbums. mPresenter is created in initData and used by onRetry,
 * refreshAlbums and onDestroyView, so those need initData to have run first.
 */
package com.bytedance.ultraman.m_search.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.adapter.TeenSearchAlbumFeedAdapter
import com.bytedance.ultraman.m_search.listener.AlbumClickListener
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumFetcher
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair
import com.bytedance.ultraman.m_search.presenter.AlbumPresenter
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchAlbumViewModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.m_search.widget.TeenSearchItemDecoration
import com.bytedance.ultraman.search.isInvalidStatus
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.VisibilityListener
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.common.listing.ListingView
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.utils.RecyclerViewUtils
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager

class TeenSearchResultAlbumFragment : TeenSearchResultAbsFragment(), AlbumClickListener,
    LoadMoreRecyclerViewAdapter.OnLoadMoreListener, FeedListener {
    companion object {
        fun newInstance(): TeenSearchResultAbsFragment {
            return TeenSearchResultAlbumFragment()
        }
    }

    /**
     * Resolved lazily from the host activity, so first access needs the fragment attached.
     */
    private val searchViewModel: TeenSearchViewModel by lazy {
        TeenSearchViewModel.getViewModel(requireActivity())
    }
    private val albumViewModel: TeenSearchAlbumViewModel by lazy {
        TeenSearchAlbumViewModel.obtain(this)
    }
    /**
     * Registered with observeForever in bindListeners; any emitted value starts a load-more and
     * the Boolean itself is ignored.
     */
    private val refreshObserver = Observer<Boolean> {
        refreshAlbums()
    }
    private lateinit var mPresenter: AlbumPresenter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mEmptyHeadView: FrameLayout
    private lateinit var mTryRecommendTv: TextView
    private lateinit var mAdapter: TeenSearchAlbumFeedAdapter
    /**
     * Root height captured by the one-shot layout listener; the base height for the taller layout
     * used when recommendations show.
     */
    private var listHeight = 0

    override fun getLayoutId(): Int {
        return R.layout.teen_search_fragment_album_result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // observeForever is not tied to a lifecycle, so without this removal refreshObserver would
        // keep calling refreshAlbums after the view is gone.
        albumViewModel.loadMoreTrigger().removeObserver(refreshObserver)
        mPresenter.release()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Returning here leaves every lateinit view field unset.
        val context = context ?: return
        mEmptyHeadView = view.findViewById(R.id.teen_search_empty_head_container)
        mTryRecommendTv = view.findViewById(R.id.tryRecommendTv)
        mEmptyHeadView.addView(
            StatusViewFactory.createEmptyViewRes(this.context, R.string.teen_search_empty)
        )
        mRecyclerView = view.findViewById(R.id.teenResultRecycler)
        mAdapter = TeenSearchAlbumFeedAdapter(this, searchViewModel).apply {
            setLoadMoreListener(this@TeenSearchResultAlbumFragment)
        }
        // Two columns, matching the span count of 2 given to the item decoration below.
        mRecyclerView.layoutManager = WrapGridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // 0dp right spacing and 4dp bottom spacing between grid cells.
        val itemRightSpace = DimensionUtils.dipToPx(mRecyclerView.context, 0f).toInt()
        val itemBottomSpace = DimensionUtils.dipToPx(mRecyclerView.context, 4f).toInt()
        mRecyclerView.addItemDecoration(
            TeenSearchItemDecoration(
                2,
                itemRightSpace,
                itemBottomSpace,
                false
            )
        )
        mRecyclerView.itemAnimator = null
        mRecyclerView.adapter = mAdapter
        // The returned RecyclerView replaces the field; this fragment, as FeedListener, supplies
        // hasMore and loadMore to the fling handling.
        mRecyclerView = RecyclerViewUtils.attachFlingListener(mRecyclerView, this)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs once: the first time the root has a nonzero height that differs from the
                // list's, e.g. root 1200px and list 600px, the list becomes 1200px, listHeight
                // becomes 1200, and the listener removes itself so later root resizes are not
                // tracked.
                if (view.height > 0 && mRecyclerView.height != view.height) {
                    applyListHeight(view.height)
                    listHeight = view.height
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Search parameters that arrive while hidden only update lastSession; becoming visible
        // with a newer session shows it here.
        addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (visible && currentSession != lastSession) {
                    currentSession = lastSession
                    onRetry()
                }
            }
        })
    }

    /**
     * layoutParams is reassigned only on a real change, so an unchanged height triggers no new
     * layout request.
     */
    private fun applyListHeight(height: Int) {
        val params = mRecyclerView.layoutParams
        if (params.height != height) {
            params.height = height
            mRecyclerView.layoutParams = params
        }
    }

    override fun initData() {
        mPresenter = AlbumPresenter()
        mPresenter.setView(AlbumLoadCallback())
        mPresenter.setModel(TeenSearchAlbumFetcher(albumViewModel))
    }

    override fun bindListeners() {
        searchViewModel.searchParamsLive.observe(viewLifecycleOwner, Observer {
            // Parameters with an invalid status, and emissions while no view exists, are dropped
            // without touching either session.
            if (it.isInvalidStatus()) return@Observer
            if (view == null) return@Observer
            lastSession = it
            if (isEffectivelyVisible()) {
                currentSession = it
                onRetry()
            }
        })

        albumViewModel.loadMoreTrigger().observeForever(refreshObserver)

        // Scrolls only when the target lies outside the visible range: with items 4 to 9 on
        // screen, target 12 is scrolled to the top, while target 6 leaves the list in place.
        albumViewModel.targetPosition().observe(viewLifecycleOwner, Observer {
            val layoutManager = mRecyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val lastItem = layoutManager.findLastVisibleItemPosition()

                if (!(firstItem <= it && lastItem >= it)) {
                    layoutManager.scrollToPositionWithOffset(it, 0)
                }
            }
        })
    }

    /**
     * Refreshes with currentSession, which may lag behind lastSession while the fragment is
     * hidden.
     */
    override fun onRetry() {
        super.onRetry()
        mPresenter.refresh(currentSession)
    }

    override fun onAlbumClick(
        context: Context,
        albumPair: TeenSearchAlbumPair,
        position: Int,
        enterFrom: String,
        view: View
    ) {
        ActivityOptionsCompat.makeClipRevealAnimation(
            view,
            0,
            0,
            view.width,
            view.height
        )
        // Missing ids fall back to empty strings, so the route always gets both parameters.
        val searchId = albumPair.searchId ?: ""
        val searchResultId = albumPair.album?.albumId ?: ""
        SmartRouter.buildRoute(activity, "//teen/album")
            .withParam("album_info", albumPair.album)
            .withParam("enter_from", enterFrom)
            .withParam("enter_search_id", searchId)
            .withParam("enter_search_result_id", searchResultId)
            .withParam("isFromAlbum", true)
            .withParam("key_is_click", "click")
            .open()
        // rank is the position passed in by the caller.
        EventTracker.report(
            "album_click", EventParams.create()
                .put("enter_from", "search_result")
                .put("album_id", albumPair.album?.albumId)
                .put("album_title", albumPair.album?.title)
                .put("rank", position)
                .getParams()
        )
        albumPair.isRecommend
    }

    /**
     * Answers whether the presenter's model has more pages; hasMore delegates to it for the fling
     * listener.
     */
    fun observeSessionChange(): Boolean {
        return mPresenter.model.hasMore()
    }

    fun onLoadFinished(hasMore: Boolean) {
        mAdapter.showLoadMoreEmpty()
    }

    fun onReload() {
        refreshAlbums()
    }

    fun refreshAlbums() {
        mPresenter.loadMore(currentSession)
    }

    override fun hasMore() = observeSessionChange()

    override fun onLoadMore() = refreshAlbums()

    override fun loadMore() = refreshAlbums()

    /**
     * Each result callback writes its status into albumViewModel before the view check, so those
     * values change even when no view exists; only the UI updates are skipped.
     */
    inner class AlbumLoadCallback : ListingView<TeenSearchAlbumPair> {

        override fun onRefreshStart() {
            if (view == null) return
            mStatusView.showLoading()
        }

        override fun onRefreshEmpty() {
            // Refresh outcomes write distinct values: 0 on success, -1 when empty, -2 on error.
            albumViewModel.refreshState().value = -1
            if (view == null) return
            mAdapter.setData(emptyList())
            mStatusView.showEmpty()
        }

        override fun onRefreshSuccess(datas: List<TeenSearchAlbumPair>, hasMore: Boolean) {
            albumViewModel.refreshState().value = 0
            albumViewModel.albumPairs.value = datas
            if (view == null) return
            mStatusView.reset()
            mStatusView.visibility = View.GONE
            // The list must be non-empty because last() throws on an empty list; whether the last
            // item is a recommendation selects the header layout.
            if (datas.last().isRecommend) { // 搜索空状态, 显示为你推荐
                mEmptyHeadView.visibility = View.VISIBLE
                mTryRecommendTv.visibility = View.VISIBLE
                mAdapter.setShowFooter(false)
                // Example: with listHeight 1200px and a density of 3, 150dp is 450px, so the list
                // becomes 1650px.
                applyListHeight(listHeight + DimensionUtils.dipToPx(context, 150f).toInt())
            } else {
                mEmptyHeadView.visibility = View.GONE
                mTryRecommendTv.visibility = View.GONE
                mAdapter.setShowFooter(true)
                applyListHeight(listHeight)
            }
            mAdapter.setData(datas)
            // Jumps back to the first item only while resumed.
            if (isResumed) {
                val layoutManager = mRecyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }

            // The footer either re-arms loading for the next page or shows the no-more state.
            if (hasMore) {
                mAdapter.resetLoadMoreState()
            } else {
                mAdapter.showLoadMoreEmpty()
            }
        }

        override fun onRefreshError(e: Exception?) {
            albumViewModel.refreshState().value = -2
            if (view == null) return
            mAdapter.setData(emptyList())
            mStatusView.showError()
        }

        override fun onLoadMoreStart() {
            if (view == null) return
            mAdapter.showLoadMoreLoading()
        }

        override fun onLoadMoreSuccess(data: List<TeenSearchAlbumPair>?, hasMore: Boolean) {
            // albumPairs is published only when more pages remain; the final page only sets
            // loadMoreState to -1.
            if (hasMore) {
                albumViewModel.albumPairs.value = data
                albumViewModel.loadMoreState().value = 0
            } else {
                albumViewModel.loadMoreState().value = -1
            }
            if (view == null) return
            // The page is appended whether or not more pages remain.
            mAdapter.addData(data)
            if (hasMore) {
                mAdapter.resetLoadMoreState()
            } else {
                mAdapter.showLoadMoreEmpty()
            }
        }

        override fun onLoadMoreError(e: Exception?) {
            // Load-more failure writes -2, the same value refresh failure writes into its own
            // state.
            albumViewModel.loadMoreState().value = -2
            if (view == null) return
            mAdapter.showLoadMoreError()
        }

        // These listing callbacks are left empty.
        override fun onDataChanged(data: List<TeenSearchAlbumPair>?, hasMore: Boolean) {
        }

        override fun onLoadMoreFailed(e: Exception?) {
        }

        override fun onComplete() {
        }
    }

}
