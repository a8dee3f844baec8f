/*
 * Shows a paged three-column grid of awemes backed by a TeenAwemeListViewModel and opens the
 * detail route when an item is tapped. onViewInit builds the status view, adapter, RecyclerView
 * and visibility callback, in that order, and onViewReady then subscribes to the view model's
 * LiveData and starts the first load. Paging runs through hasMore and onLoadMore, which call
 * viewModel.loadMore, while the view model's state values drive the footer and the status view.
 * Nothing in this class assigns viewModel, so every call through it does nothing until a subclass
 * sets it.
 */
package com.bytedance.ultraman.m_profile.awemelist

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.dmt.ui.widget.EmptyViewStatus
import com.bytedance.ies.dmt.ui.widget.MtEmptyView
import com.bytedance.router.Router
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.viewmodel.FeedViewModelHolder
import com.bytedance.mivezo.i_profile.ProfileListener
import com.bytedance.mivezo.m_profile.awemelist.TeenAwemeAdapter
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableHelper
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.feed.listener.OnRecyclerViewFlingListener
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.views.FpsRecyclerView
import com.ss.android.ugc.aweme.views.OffsetScrollLayoutManager
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager

/**
 * A fragment representing a list of teen author aweme list profile.
 */
abstract class TeenAwemeListFragment(private val contentType: Int = 0) : KyBaseFragment(), ScrollableHelper.ScrollableContainer, FeedListener {

    /**
     * Told through onAction just before the list jumps to a position that is not fully on screen.
     */
    private var profileListener: ProfileListener? = null

    protected var viewModel: TeenAwemeListViewModel? = null
    protected var statusBuilder: DmtStatusView.Builder? = null
        private set
    protected var adapter: TeenAwemeAdapter? = null
        private set
    private var hasMore: Boolean = false
    private var enterFrom = ""
    /**
     * Starts true, so the first time the fragment becomes visible it reloads from the start. Only
     * a successful refreshFromStart clears it, and an offline attempt or markNeedsRefresh sets it
     * again.
     */
    private var pendingLoad: Boolean = true

    private var pendingSecUserId: String? = null

    // Loads the next page whenever the view model asks for it.
    private val resetObserver = Observer<Boolean> {
        viewModel?.loadMore()
    }

    /**
     * Adds 2dp on both sides of each cell, which gives a 4dp gap between neighbouring columns, and
     * 4dp under each row. The top offset stays 0.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = DensityUtils.dpToPx(2.0)
            outRect.right = DensityUtils.dpToPx(2.0)
            outRect.bottom = DensityUtils.dpToPx(4)
        }
    }

    fun setProfileListener(listener: ProfileListener?) {
        profileListener = listener
    }

    fun clearList() {
        // Puts a new empty list in place of the current one, so observers of awemeList see an
        // emptied list.
        viewModel?.awemeList?.value = ArrayList()
    }

    fun scrollToTop() {
        if (isViewCreated) {
            val recyclerView = view?.findViewById<FpsRecyclerView>(R.id.teenAwemeListRv)
            // childCount counts attached child views, not adapter items, so an empty or not yet
            // laid out list is left alone.
            if ((recyclerView?.childCount ?: 0) > 0) {
                recyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.teen_profile_aweme_list_fragment, container, false)

    override fun onReadArguments(bundle: Bundle?) {
        super.onReadArguments(bundle)

        // Stays empty when the argument is missing. It is later sent as the entry source in
        // FeedEnterParams.
        bundle?.getString("enter_from")?.let { enterFrom = it }
    }

    override fun onViewInit(rootView: View) {
        // Order matters: initStatusView needs statusBuilder, which initEmptyView creates, and
        // setupRecyclerView attaches the adapter that initAdapter builds.
        super.onViewInit(rootView)
        initStatusView()
        initAdapter()
        setupRecyclerView()
        setupRefreshCallback()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onViewReady() {
        super.onViewReady()
        // Observing first pushes any pendingSecUserId into the view model before refreshData calls
        // loadData.
        observeViewModel()
        refreshData()
    }

    /**
     * Returns null before the view exists, so callers get no stale view.
     */
    override fun getScrollableView(): View? = if (isViewCreated) {
        view?.findViewById<FpsRecyclerView>(R.id.teenAwemeListRv)
    } else {
        null
    }

    open fun getStatusViewHeight(): Int {
        val statusView = view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)
        // Returns 0 when the status view is hidden or missing, so only a visible status view adds
        // height.
        return if (ViewUtils.isVisible(statusView)) {
            statusView?.height ?: 0
        } else {
            0
        }
    }

    protected open fun observeViewModel() {
        pendingSecUserId?.let { viewModel?.enterSecUserId?.value = it }
        viewModel?.selectedAweme?.observe(viewLifecycleOwner, Observer { aweme ->
            adapter?.setSelectedAweme(aweme)
        })

        // A keyword change resets the status view and reloads from the view model.
        viewModel?.keyword?.observe(viewLifecycleOwner, Observer {
            refreshData()
        })

        viewModel?.hasMore()?.observe(viewLifecycleOwner, Observer {
            setHasMore(it)
        })

        viewModel?.refreshState()?.observe(viewLifecycleOwner, Observer {
            onStatusUpdated(it)
        })

        viewModel?.loadMoreState()?.observe(viewLifecycleOwner, Observer {
            onLoadMoreState(it)
        })

        // observeForever is not bound to the view lifecycle. onDestroyView removes it, and without
        // that removal triggers would keep calling loadMore after the view is gone.
        viewModel?.loadMoreTrigger()?.observeForever(resetObserver)

        viewModel?.currentPosition()?.observe(viewLifecycleOwner, Observer {
            scrollToPositionIfNeeded(it)
        })
    }

    private fun scrollToPositionIfNeeded(index: Int) {
        // -1 means there is no position. Example: items 3 to 8 fully visible and index 10 gives a
        // jump to 10 with offset 0, while index 5 does nothing.
        if (index == -1 || !isPositionHidden(index)) {
            return
        }
        profileListener?.onAction()
        val layoutManager = view?.findViewById<FpsRecyclerView>(R.id.teenAwemeListRv)?.layoutManager
        (layoutManager as? OffsetScrollLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    private fun isPositionHidden(index: Int): Boolean {
        val layoutManager = view?.findViewById<FpsRecyclerView>(R.id.teenAwemeListRv)?.layoutManager
        (layoutManager as? LinearLayoutManager)?.let {
            val firstCompletelyVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
            // When no item is fully visible both finders return -1, so the range is -1..-1 and any
            // real index counts as hidden.
            return index !in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition
        }
        // A layout manager that is not a LinearLayoutManager makes every index count as hidden.
        return true
    }

    fun updateSecUserId(secUserId: String?) {
        // Kept for observeViewModel: the pages are handed the id before their view model exists.
        pendingSecUserId = secUserId
        // Applied at once when the view model already exists. Otherwise observeViewModel applies
        // the pending value.
        viewModel?.enterSecUserId?.value = secUserId
    }

    fun updateAweme(aweme: Aweme?) {
        viewModel?.setSelectedAweme(aweme)
    }

    protected fun refreshData() {
        // Clears any error or empty state before the new load starts.
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.reset()
        viewModel?.loadData()
    }

    private fun setupRecyclerView() {
        view?.findViewById<FpsRecyclerView>(R.id.teenAwemeListRv)?.let {
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Three columns, each one cell wide, because the span lookup in initAdapter always
            // returns 1.
            it.layoutManager = WrapGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
            it.adapter = adapter
            it.addItemDecoration(itemDecoration)
            // Passes this fragment as the FeedListener, whose hasMore and onLoadMore below gate
            // paging and start it.
            it.onFlingListener = OnRecyclerViewFlingListener(requireView().findViewById(R.id.teenAwemeListRv), this)
        }
    }

    private fun setupRefreshCallback() {
        addVisibilityCallback {
            // Reloads only when the fragment becomes visible and a refresh is still pending.
            if (it && pendingLoad) {
                refreshFromStart()
            }
        }
    }

    private fun initAdapter() {
        adapter = TeenAwemeAdapter { v, aweme -> onItemClicked(v, aweme) }
        adapter?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
    }

    private fun onItemClicked(v: View?, aweme: Aweme?) {
        val activity = activity ?: return

        // The offline check applies only to a real aweme. A null aweme still routes.
        if (aweme != null && !NetworkUtils.isNetworkAvailable(context)) {
            DmtToast.makeNegativeToast(context, R.string.ky_uikit_network_unavailable).show()
            return
        }

        // Copies the adapter's current items into the view model and sets refreshState to 0, then
        // hands the view model to FeedViewModelHolder. The route bundle carries use_out_model set
        // to true.
        val list = adapter?.getData()?.toMutableList() ?: mutableListOf()

        // Fill in feed part data.
        viewModel?.awemeList()?.value = list
        viewModel?.refreshState()?.value = 0

        FeedViewModelHolder.hold(viewModel)

        val bundle = Bundle()
        bundle.putString("aid", aweme?.aid)
        bundle.putBoolean("use_out_model", true)

        // "1" when the tapped aid matches the selected aweme's aid. TextUtils.equals treats two
        // nulls as equal, so a null aid with no selection also gives "1".
        val isSelectedKey = if (TextUtils.equals(aweme?.aid, viewModel?.selectedAweme?.value?.aid)) "1" else "0"
        bundle.putSerializable("extra_mob", FeedEnterParams(enterFrom, hashMapOf("just_watched_video_show" to isSelectedKey)))
        Router.buildRoute(activity, "//teen/detail")
            .withParam(bundle)
            .open()
    }

    fun getContentType() = contentType

    protected fun markNeedsRefresh() {
        pendingLoad = true
    }

    protected fun refreshFromStart() {
        if (!isViewCreated) {
            return
        }
        // When offline it shows a toast and the error state and keeps pendingLoad true, so the
        // next time the fragment becomes visible it tries again.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeNegativeToast(activity, R.string.ky_uikit_network_unavailable).show()
            view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.showError()
            pendingLoad = true
            return
        }

        // The list is cleared before loading, so stale items do not stay under the new first page.
        clearList()
        refreshData()
        pendingLoad = false
    }

    /**
     * Every status value, whatever it is, just resets the status view.
     */
    protected open fun onStatusUpdated(status: Int) =
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.reset()

    /**
     * -2 shows the load-more error, 0 resets the footer, and any other value shows the end-of-list
     * footer.
     */
    protected open fun onLoadMoreState(status: Int) =
        when (status) {
            -2 -> {
                adapter?.showLoadMoreError()
            }
            0 -> {
                adapter?.resetLoadMoreState(view?.findViewById(R.id.teenAwemeListRv), false)
            }
            else -> adapter?.showLoadMoreEmpty()
        }

    override fun hasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        // Detaches the load-more listener and shows the end footer. Passing true later does not
        // attach the listener again.
        if (!this.hasMore) {
            adapter?.setLoadMoreListener(null as LoadMoreRecyclerViewAdapter.LoadMoreListener?)
            adapter?.setShowFooter(true)
            adapter?.showLoadMoreEmpty()
        }
    }

    override fun onLoadMore() {
        // Paging requests are ignored once the view model reports no more data.
        if (hasMore) {
            showLoadMoreFooter()
        }
    }

    private fun showLoadMoreFooter() {
        // The footer is switched to loading and made visible before the request starts.
        adapter?.showLoadMoreLoading()
        adapter?.setShowFooter(true)
        adapter?.getLoadMoreView()?.visibility = View.VISIBLE

        viewModel?.loadMore()
    }

    private fun initStatusView() {
        initEmptyView()
        // statusBuilder holds the empty and error views built just before by initEmptyView.
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.setBuilder(statusBuilder)
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.setUseScreenHeight(ViewUtils.getDimension(R.dimen.teen_profile_author_aweme_status_view_ignore_height))
        view?.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)?.reset()
    }

    protected open fun initEmptyView() {
        val emptyView = MtEmptyView.inflate2(activity)
        statusBuilder = StatusView.createStatusView(context)
        val emptyStatus = EmptyViewStatus.Builder(context)
            .title(createTextView(R.string.teen_profile_author_aweme_no_content)?.text)
            .description(createTextView(R.string.teen_profile_author_aweme_remark)?.text)
            .build()
        emptyView.setStatus(emptyStatus)
        // The retry action goes through refreshFromStart, so it repeats the offline check and
        // clears the list.
        val errorView = StatusViewFactory.createNetworkErrorView(context) {
            refreshFromStart()
        }

        statusBuilder?.setEmptyView(emptyView)
        statusBuilder?.setErrorView(errorView)
    }

    /**
     * Only the styled text of the view is used, for the empty state's title and description. The
     * return value is never null despite the nullable type.
     */
    protected fun createTextView(@StringRes stringResId: Int): DmtTextView? {
        val textView = DmtTextView(ContextThemeWrapper(context, R.style.default_desc_text))
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.TextSecondary))
        textView.setText(stringResId)
        return textView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the event bus subscription that isEventBusEnabled turns on, and drops the
        // observer registered with observeForever.
        EventBusUtils.unregisterSafely(this)
        viewModel?.loadMoreTrigger()?.removeObserver(resetObserver)
    }

    companion object
}
