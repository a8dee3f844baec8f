/*
 * Shows one discovery channel as a two-column grid of albums that loads lazily and can refresh and
 * page. Loading starts only when the page is both visible to the user and has a view; then the
 * view is built and the channel's first page is requested from AlbumListViewModel. Results come
 * back through that model's LiveData, whose observers drive the status view, the adapter's items
 * and footer, and the refresh indicators. GIF playback in the adapter is switched on only while
 * the home tab is TAB_NAME_TAB2 and the parent's selected channel is this page's own channel, and
 * is re-evaluated on tab changes, channel changes, resume and pause.
 */
package com.bytedance.ultraman.m_discovery.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.teen_album.TeenAlbumInfoHolder
import com.bytedance.ultraman.i_home.HomeTabManager
import com.bytedance.ultraman.i_home.TabChangeListener
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.ultraman.m_discovery.DiscoveryResources
import com.bytedance.ultraman.m_discovery.RefreshReporter
import com.bytedance.ultraman.m_discovery.adapter.DiscoverAdapter
import com.bytedance.ultraman.m_discovery.config.DiscoveryConfig
import com.bytedance.ultraman.m_discovery.listener.ChannelChangeListener
import com.bytedance.ultraman.m_discovery.listener.ChannelSelectListener
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.model.Channel
import com.bytedance.ultraman.m_discovery.mob.MobParams
import com.bytedance.ultraman.m_discovery.widget.LottieHeader
import com.bytedance.mivezo.m_discovery.ui.viewmodel.AlbumListViewModel
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.utils.a.RuleParams
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ss.android.ugc.aweme.commercialize.ad.TopCropImageView
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.feed.listener.OnRecyclerViewFlingListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverOtherFragment : KyBaseFragment(), TabChangeListener, ChannelChangeListener,
    FeedHost, ChannelSelectListener, LoadMoreRecyclerViewAdapter.LoadMoreListener, FeedListener {

    companion object {
        /**
         * Stores the channel under the "channel" key; onCreate reads that key back and casts it to
         * a non-null Channel, so a fragment created without these arguments throws there.
         */
        fun newInstance(channelInfo: Channel): KyBaseFragment {
            val fragment = DiscoverOtherFragment()
            Bundle().apply {
                putSerializable("channel", channelInfo)
                fragment.arguments = this
            }

            return fragment
        }
    }

    private lateinit var adapter: DiscoverAdapter
    private lateinit var recyclerViewLayoutManager: GridLayoutManager
    private var recyclerView: RecyclerView? = null
    private lateinit var albumListViewModel: AlbumListViewModel
    private lateinit var statusView: DmtStatusView
    private var canLoadMore = false
    private var visibleToUser = false
    private var dataLoaded = false
    private var viewCreated = false
    /**
     * This page's own channel, fixed from the arguments; requests and extra params always use it.
     */
    private var channel: Channel? = null
    /**
     * The channel currently selected in the parent, updated by onChannelChanged and
     * loadInitialData; comparing its id with channel's tells whether this page is the one on
     * screen.
     */
    private var currentChannel: Channel? = null
    private var albums: List<TeenAlbumInfo> = mutableListOf()
    /**
     * Null when the fragment has no activity; lazy without synchronisation, so it is meant to be
     * touched only from the main thread.
     */
    private val mainPageViewModel: MainPageDataViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.run {
            MainPageDataViewModel.get(this)
        }
    }
    /**
     * Read once at construction and afterwards kept current only by onTabChanged.
     */
    private var currentTabId = HomeTabManager.getCurrentTabId()

    /**
     * Example: going from TAB_NAME_TAB2 to another tab while this page's channel is selected turns
     * GIFs off, and coming back to TAB_NAME_TAB2 turns them on again; other page instances leave
     * their adapters alone.
     */
    override fun onTabChanged(previousTabID: String, currentTabID: String) {
        currentTabId = currentTabID
        if (previousTabID == currentTabID) {
            return
        }

        // The adapter exists only after loadInitialData has run initView, so earlier tab changes
        // only record the tab id.
        if (this::adapter.isInitialized == false) {
            return
        }

        if (previousTabID == "TAB_NAME_TAB2" && currentChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(false)
        } else if (currentTabID == "TAB_NAME_TAB2" && currentChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = arguments?.getSerializable("channel") as Channel
        currentChannel = channel
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleToUser = true
            loadInitialData()
        } else {
            visibleToUser = false
        }
    }

    private fun loadInitialData() {
        // Runs once per view: needs the fragment visible and the view created, and dataLoaded
        // resets in onDestroyView so a recreated view loads again. It is called from
        // setUserVisibleHint and onViewCreated, so a page that becomes visible before its view
        // exists is loaded once the view is created.
        if (!userVisibleHint || !viewCreated || dataLoaded) {
            return
        }
        // Creates albumListViewModel, which loadAlbums below and the refresh listener depend on.
        observeViewModel()
        view?.run {
            statusView = findViewById(DiscoveryResources.Id.discovery_status_view)
            setupStatusView(statusView)
            initView(this)
            statusView.showLoading()
            // A parent that is not a DiscoveryFragment leaves currentChannel null, so the GIF
            // checks then never match.
            currentChannel = (parentFragment as? DiscoveryFragment)?.selectedChannel
        }
        // The second argument asks for the first page. The non-null assertion throws if the
        // channel argument had no id.
        albumListViewModel.loadAlbums(channel?.channelId!!, true)
        dataLoaded = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(DiscoveryResources.Layout.ky_discovery_other, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadInitialData()
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(DiscoveryResources.Id.recyclerview)
        // Two columns per row.
        recyclerViewLayoutManager = GridLayoutManager(requireContext(), 2)
        adapter = DiscoverAdapter(activity, this, MobParams(currentChannel))
        recyclerView?.apply {
            layoutManager = recyclerViewLayoutManager
            adapter = this@DiscoverOtherFragment.adapter
            onFlingListener = OnRecyclerViewFlingListener(this, this@DiscoverOtherFragment)
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // GIF playback is recomputed only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.adapter as? DiscoverAdapter)?.let {
                        it.updateGifPlayback()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        (recyclerView?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView?.itemAnimator?.changeDuration = 0
        adapter.setLoadMoreListener(this)

        view.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
            .setRefreshHeader(LottieHeader(requireContext()))
        view.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
            .setOnRefreshListener {
                // The value must be exactly false; null, before any load has reported, or true
                // skips the drag refresh.
                if (albumListViewModel.loadingLiveData.value == false) {
                    RefreshReporter.reportRefresh(
                        method = "drag",
                        channelTitle = currentChannel?.channelName,
                        channelId = currentChannel?.channelId
                    )
                    reloadAlbums(false)
                }
            }
        // Paging is handled by the adapter's footer through LoadMoreListener, not by the refresh
        // layout.
        view.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
            .setEnableLoadMore(false)
    }

    private fun observeViewModel() {
        albumListViewModel = ViewModelProviders.of(this).get(AlbumListViewModel::class.java)
        albumListViewModel.albums.observe(viewLifecycleOwner, Observer {
            // Clears any loading, error or empty state before the new list is shown.
            statusView.reset()
            albums = it
            adapter.setItems(it)
        })

        albumListViewModel.hasMoreLiveData.observe(viewLifecycleOwner, Observer {
            setHasMore(it)
        })

        albumListViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            // 0 shows content, -2 an error and -1 the empty view; any other value leaves the
            // status view as it is.
            when (it) {
                0 -> statusView.showContent(true)
                -2 -> statusView.showError()
                -1 -> statusView.showEmpty()
            }
        })

        albumListViewModel.loadMoreStatusLiveData.observe(viewLifecycleOwner, Observer {
            // Same codes for paging: 0 resets the footer, -2 shows a footer error, -1 ends paging
            // through setHasMore(false).
            when (it) {
                0 -> onLoadMoreSuccess()
                -2 -> onLoadMoreError()
                -1 -> setHasMore(false)
            }
        })


        albumListViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            // When loading ends, both the home tab's refresh indicator and the pull-to-refresh
            // header are stopped; a true value does nothing.
            if (!it) {
                mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
                view!!.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
                    .finishRefresh()
            }
        })
    }

    private fun setupStatusView(view: DmtStatusView) {
        val imageRes =
            if (DiscoveryConfig.getFlag() == 3)
                DiscoveryResources.Drawable2.ky_discovery_loading_other_v3
            else DiscoveryResources.Drawable2.ky_discovery_loading_other_v2
        val errorView = StatusViewFactory.createNetworkErrorView(
            view.context
        ) { reloadAlbums() }
        val emptyView = StatusViewFactory.createEmptyViewRes(
            view.context,
            DiscoveryResources.String.ky_discovery_empty_desc
        )
        val loadingView = TopCropImageView(view.context).apply {
            setImageResource(imageRes)
        }
        view.setBuilder(
            StatusView.createStatusView(activity)?.setErrorView(errorView)
                ?.setEmptyView(emptyView)?.setLoadingView(loadingView)
        )
        view.setMode(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting both flags makes the next view run loadInitialData again; the view model is
        // scoped to the fragment, so it survives and receives observers bound to the new view's
        // lifecycle.
        dataLoaded = false
        viewCreated = false
    }

    private fun reloadAlbums(fromFirstPage: Boolean = true) {
        // With no network, the error is shown and both refresh indicators are stopped here, since
        // no load will start that could stop them through the loading observer.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            statusView.showNetworkError(true)
            mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
            view!!.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
                .finishRefresh()
            return
        }
        // A channel without an id sends no request.
        channel?.channelId?.let {
            albumListViewModel.loadAlbums(
                channelId = it,
                refresh = fromFirstPage
            )
        }
    }

    /**
     * Reflects the last value passed to setHasMore.
     */
    override fun hasMore() = canLoadMore

    fun onLoadMoreError() {
        adapter.setShowFooter(true)
        adapter.showLoadMoreError()
    }

    fun onLoadMoreSuccess() {
        adapter.setShowFooter(true)
        adapter.resetLoadMoreState()
    }

    /**
     * 是否还可以加载更多
     */
    fun setHasMore(loadMore: Boolean) {
        this.canLoadMore = loadMore
        // When nothing is left to load the listener is removed and the footer shows the end; a
        // true value, e.g. after a refresh, attaches the listener again and sets the footer idle.
        if (!loadMore) {
            adapter.setLoadMoreListener(null)
            adapter.setShowFooter(true)
            adapter.showLoadMoreEmpty()
        } else {
            adapter.setLoadMoreListener(this)
            adapter.resetLoadMoreState()
        }
    }

    override fun onLoadMore() {
        loadMore()
    }

    /**
     * Does nothing once setHasMore(false) has run; otherwise shows the loading footer, and the
     * outcome arrives later through loadMoreStatusLiveData.
     */
    override fun loadMore() {
        if (!canLoadMore) {
            return
        }
        RefreshReporter.reportRefresh(
            method = "drag",
            channelTitle = currentChannel?.channelName,
            channelId = currentChannel?.channelId
        )
        adapter.showLoadMoreLoading()
        adapter.setShowFooter(true)
        channel?.let {
            albumListViewModel.loadNextAlbums(it.channelId!!)
        }
    }

    /**
     * Sticky delivery on the main thread means the most recent TeenAlbumInfoHolder posted before
     * this subscriber registered is still handed over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveRecentWatchEvent(event: TeenAlbumInfoHolder) {
        addRecentWatch(event.info)
    }

    private fun addRecentWatch(info: TeenAlbumInfo) {
        // The adapter replaces its entry for this album so the grid shows the updated info.
        adapter.updateAlbum(info)
    }

    override fun onChannelChanged(oldChannel: Channel?, newChannel: Channel?) {
        // A null newChannel keeps the previous currentChannel.
        newChannel?.apply { currentChannel = this }
        if (this::adapter.isInitialized == false) {
            return
        }
        if (oldChannel?.channelId == newChannel?.channelId) {
            return
        }

        // Example: leaving this page's channel for another turns GIFs off here, and selecting this
        // page's channel turns them on; a change between two other channels touches nothing.
        if (oldChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(false)
        } else if (newChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // GIFs resume only when this page is the one on screen within TAB_NAME_TAB2.
        if (currentTabId == "TAB_NAME_TAB2" && currentChannel?.channelId == channel?.channelId) {
            if (this::adapter.isInitialized == false) {
                return
            }

            adapter.setGifEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::adapter.isInitialized == false) {
            return
        }

        // Mirrors onResume so GIFs stop when the fragment leaves the foreground.
        if (currentTabId == "TAB_NAME_TAB2" && currentChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(false)
        }
    }

    override fun isVisible2(): Boolean {
        // True only when the fragment is resumed and visible, the home tab is TAB_NAME_TAB2 and
        // this page's channel is selected.
        return isResumed && currentChannel?.channelId == channel?.channelId && currentTabId == "TAB_NAME_TAB2" && isVisible
    }

    override fun getExtraParams(): Map<String, String> {
        // Every value describes this page's own channel and the explore page.
        return RuleParams.create().put("channel_id", channel?.channelId)
            .put("event_page", "explore")
            .put("channel_title", channel?.channelName)
            .put("enter_from", "explore")
            .getParams()
    }

    override fun getActivity2() = requireActivity()

    override fun getRecyclerView(): RecyclerView {
        // Throws if called before initView has set up the view.
        return recyclerView!!
    }

    /**
     * Acting only when this page is shown and has a view; otherwise the tab refresh that may have
     * been started elsewhere is finished at once so its indicator does not stay on.
     */
    override fun onChannelSelected(currentChannel: Channel) {
        if (this.isEffectivelyVisible() && viewCreated) {
            mainPageViewModel?.startTabRefresh("TAB_NAME_TAB2")
            // Scrolls to the top only when the list has children.
            if ((recyclerView?.childCount ?: 0) > 0) {
                recyclerView?.scrollToPosition(0)
            }
            // A refresh starts only when no load is running and the refresh layout is not already
            // pulled; if a load is running, the tab refresh started above is ended later by the
            // loading observer.
            if (albumListViewModel.loadingLiveData.value == false &&
                view!!.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout).scrollY == 0
            ) {
                view!!.findViewById<SmartRefreshLayout>(DiscoveryResources.Id.refresh_layout)
                    .autoRefresh()
                RefreshReporter.reportRefresh(
                    method = "click_button",
                    channelTitle = this.currentChannel?.channelName,
                    channelId = this.currentChannel?.channelId
                )
                reloadAlbums(false)
            }
        } else {
            mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
        }

    }

    fun isLoading(): Boolean {
        return false
    }
}
