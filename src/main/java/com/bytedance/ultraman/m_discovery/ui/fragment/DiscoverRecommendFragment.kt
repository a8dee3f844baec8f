/*
 * Shows one discovery channel as a two-column album grid with a pull-to-refresh header, a status
 * view for loading, error and empty states, and a "最近观看" block at the top. AlbumListViewModel and
 * RecentWatchViewModel push data through LiveData observers into DiscoverAdapter, while event-bus
 * events either trigger reloads or update the recent block directly. GIF playback in the adapter
 * is switched on only while this page's channel is the selected one and the current tab is
 * TAB_NAME_TAB2. Tab changes, channel changes and resume/pause all toggle it. Setup order matters:
 * onCreate reads the channel, then onViewCreated builds the status view and the adapter before
 * registering the observers that use them.
 */
package com.bytedance.ultraman.m_discovery.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.keva.Keva
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.bytedance.ultraman.i_home.HomeTabManager
import com.bytedance.ultraman.i_home.TabChangeListener
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.mivezo.i_profile.TeenBirthdaySuccessEvent as AgeInfo
import com.bytedance.ultraman.m_discovery.RefreshReporter
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.adapter.DiscoverAdapter
import com.bytedance.ultraman.m_discovery.config.DiscoveryConfig
import com.bytedance.ultraman.m_discovery.constant.Constants
import com.bytedance.ultraman.m_discovery.widget.LottieHeader
import com.bytedance.ultraman.m_discovery.listener.ChannelChangeListener
import com.bytedance.ultraman.m_discovery.listener.ChannelSelectListener
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.mob.MobParams
import com.bytedance.ultraman.m_discovery.model.Channel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.AlbumListViewModel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.RecentWatchViewModel
import com.bytedance.ultraman.teen_album.TeenAlbumInfoHolder
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.mivezo.utils.a.RuleParams
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ss.android.ugc.aweme.commercialize.ad.TopCropImageView
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import com.ss.android.ugc.aweme.feed.listener.OnRecyclerViewFlingListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the tab, channel, feed-host and load-more callback interfaces so the parent screen
 * and the adapter can route their events to this one page.
 */
class DiscoverRecommendFragment : KyBaseFragment(),
        TabChangeListener,
        ChannelChangeListener,
        FeedHost,
        ChannelSelectListener,
        LoadMoreRecyclerViewAdapter.LoadMoreListener,
        FeedListener {


    companion object {
        /**
         * The channel is stored under "channel", the same key onCreate reads back, so Channel must
         * be Serializable.
         */
        fun newInstance(channelInfo: Channel): KyBaseFragment {
            val args = Bundle()
            args.putSerializable("channel", channelInfo)
            val fragment = DiscoverRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initRecentWatch during onViewCreated, so reading it earlier throws.
     */
    lateinit var recentWatchViewModel: RecentWatchViewModel
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: DiscoverAdapter
    private lateinit var blockItemView: View
    /**
     * Mirrors the latest hasMoreLiveData value and gates loadMoreAlbums and hasMore.
     */
    private var loadMoreEnabled: Boolean = false


    private var albums: List<TeenAlbumInfo>? = null
    private lateinit var statusView: DmtStatusView
    //频道信息
    private var channel: Channel? = null

    private lateinit var albumListViewModel: AlbumListViewModel
    /**
     * Compared with channel by channelId throughout to decide whether this page is the one in
     * front; it may be null after onViewCreated.
     */
    private var selectedChannel: Channel? = null

    private var titles = arrayOf("", "")

    /**
     * Written only by onReceiveBirthdayEvent, under a key from getBirthdayKey.
     */
    private val birthdayRepo: Keva = Keva.getRepo("birthday_info_times")

    /**
     * The first access caches its result, including null if the fragment had no activity at that
     * moment.
     */
    private val mainPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { MainPageDataViewModel.get(it) }
    }

    /**
     * Captured when the fragment is constructed and kept current by onTabChanged, so onResume and
     * onPause see the latest tab.
     */
    private var currentTabId: String = HomeTabManager.getCurrentTabId()


    /**
     * The tab id is recorded before the early returns, so isVisible2 stays correct even before the
     * adapter exists. Example: previous TAB_NAME_TAB2 and current anything else, with this channel
     * selected, turns GIFs off.
     */
    override fun onTabChanged(previousTabID: String, currentTabID: String) {
        currentTabId = currentTabID
        if (previousTabID == currentTabID) return
        if (!this::adapter.isInitialized) return
        if (previousTabID == "TAB_NAME_TAB2") {
            if (selectedChannel?.channelId == channel?.channelId) {
                adapter.setGifEnabled(false)
            }
        } else if (currentTabID == "TAB_NAME_TAB2") {
            if (selectedChannel?.channelId == channel?.channelId) {
                adapter.setGifEnabled(true)

            }
        }
    }

    /**
     * Re-enables GIFs on return only when this page is in front on TAB_NAME_TAB2, matching the
     * disable in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (currentTabId == "TAB_NAME_TAB2") {
            if (selectedChannel?.channelId == channel?.channelId && this::adapter.isInitialized) {
                adapter.setGifEnabled(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (currentTabId == "TAB_NAME_TAB2") {
            if (selectedChannel?.channelId == channel?.channelId && this::adapter.isInitialized) {
                adapter.setGifEnabled(false)
            }
        }
    }

    /**
     * Logged-in users get a per-user key, and everyone else shares "device_teen".
     */
    private fun getBirthdayKey(): String {
        return if (AccountProxyService.userService().getHasUid()) {
            "birthday_times_" + AccountProxyService.userService().getCurUserId()
        } else "device_teen"
    }

    private fun initViewModels(view: View) {
        initRecentWatch(view)
        initAlbumListViewModel(view)
    }


    private fun initRecentWatch(view: View) {
        recentWatchViewModel = ViewModelProviders.of(this).get(RecentWatchViewModel::class.java)
        recentWatchViewModel.ageDescLiveData.observe(viewLifecycleOwner, Observer {
            titles = it
        })

        // Empty or null lists are ignored, so an existing recent block is never cleared by this
        // observer.
        recentWatchViewModel.recentWatchLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) return@Observer
            // Caps the block at ten entries. For example, 14 items become slice(0..9), which is
            // the first 10. The list is made mutable because insertRecentWatch later adds to and
            // removes from it in place.
            val items = if (it.size >= 10) {
                it.slice(0..9).toMutableList()
            } else {
                it.toMutableList()
            }
            val block = TeenBlockItem("id", "最近观看", items)
            recentWatchBlock = block
            if (recentWatchBlock?.albums.isNullOrEmpty()) return@Observer
            adapter.updateRecentBlock(block)
            // The status view is pushed down 146dp so it sits below the recent block once that
            // block is shown.
            updateStatusViewMargin()
        })
    }

    private fun updateStatusViewMargin() {
        ViewUtils.updateLayoutParams(statusView) { params: ViewGroup.MarginLayoutParams ->
            params.topMargin = DimensionUtils.dip2Px(context, 146f).toInt()
        }
    }


    private fun initAlbumListViewModel(view: View) {
        albumListViewModel = ViewModelProviders.of(this).get(AlbumListViewModel::class.java)
        albumListViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            // 0 resets, -2 shows the error view and -1 shows the empty view; any other value
            // leaves the status view unchanged.
            when (it) {
                0 -> statusView.resetStatus(true)
                -2 -> statusView.showError()
                -1 -> statusView.showEmpty()
            }
        })

        albumListViewModel.albums.observe(viewLifecycleOwner, Observer {
            statusView.reset()
            albums = it
            adapter.setItems(it)
        })
        albumListViewModel.hasMoreLiveData.observe(viewLifecycleOwner, Observer {
            setLoadMoreEnabled(it)
        })

        // These codes drive only the adapter footer: 0 gives the empty footer, -2 the error footer
        // and -1 turns paging off.
        albumListViewModel.loadMoreStatusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    showEmptyState()
                }
                -2 -> {
                    showErrorState()
                }
                -1 -> {
                    setLoadMoreEnabled(false)
                }
            }
        })

        // When loading ends, both the tab-level refresh indicator and the pull-refresh header are
        // finished.
        albumListViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (!it) {
                mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the argument set by newInstance, because the non-null cast fails without it.
        channel = arguments?.getSerializable("channel") as Channel
        selectedChannel = channel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ky_discovery_recommend, container, false)
    }


    /**
     * Starts as a default instance so insertRecentWatch has a target, then the recent-watch
     * observer replaces it.
     */
    var recentWatchBlock: TeenBlockItem? = TeenBlockItem()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusView = view.findViewById(R.id.discovery_status_view)
        setupStatusView(statusView)
        statusView.showLoading()
        // initRefresh builds the adapter, so it must run before initViewModels, whose observers
        // call the adapter.
        initRefresh(view)
        initViewModels(view)

        // Overrides the channel set in onCreate with the parent's selection. If the parent is not
        // a DiscoveryFragment, this becomes null.
        selectedChannel = (parentFragment as? DiscoveryFragment)?.selectedChannel
    }

    /**
     * 更新最近观看Block数据
     */
    private fun insertRecentWatch(entity: TeenAlbumInfo?) {
        // Does a move-to-front on the stored list. For example, [A,B,C] with B gives [B,A,C], and
        // D gives [D,A,B,C]. An empty list just gets the entity appended.
        if (entity == null) return
        if (recentWatchBlock?.albums.isNullOrEmpty()) {
            recentWatchBlock?.albums?.add(entity)
        } else {
            var updated = false
            recentWatchBlock?.albums?.let {
                for (index in it.indices) {
                    if (entity.albumId != it[index]?.albumId) continue
                    it.removeAt(index)
                    it.add(0, entity)
                    updated = true
                    break
                }
                if (!updated) {
                    it.add(0, entity)
                }
            }
        }

        val albums = recentWatchBlock!!.albums
        val recentWatchAlbums = arrayListOf<TeenAlbumInfo>()
        // The stored list can grow past ten, but only the first ten are shown. For example, 11
        // stored albums copy indices 0 to 9.
        if (albums.size > 10) {
            for (i in 0 until 10) {
                recentWatchAlbums.add(albums[i])
            }
        } else {
            recentWatchAlbums.addAll(albums)
        }

        adapter.updateRecentBlock(
            TeenBlockItem(
                "recent_history",
                "最近观看",
                recentWatchAlbums
            )
        )
        // After refreshing the block, the same album is also updated wherever else the adapter
        // shows it.
        notifyAdapter(entity)
    }


    /**
     * 更新最近观看数据
     */
    private fun notifyAdapter(entity: TeenAlbumInfo) {
        adapter.updateAlbum(entity)
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        adapter = DiscoverAdapter(this.activity, this, MobParams(selectedChannel))
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 3 spans both grid columns, and every other type takes a single column.
                if (adapter.getItemViewType(position) != 3) return 1
                return 2
            }
        }
        adapter.setSpanSizeLookup(spanSizeLookup);

        recyclerView?.adapter = adapter
        recyclerView?.let {
            it.onFlingListener = OnRecyclerViewFlingListener(it, this)
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // GIF playback is re-evaluated only once scrolling settles, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.adapter as? DiscoverAdapter)?.updateGifPlayback()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        (recyclerView?.itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // With change animations off and zero duration, in-place updates such as updateAlbum do
        // not flash.
        recyclerView?.itemAnimator?.changeDuration = 0
        // Paging starts enabled here, and setLoadMoreEnabled later removes or restores this
        // listener.
        adapter.setLoadMoreListener(this)
    }

    private fun initRefresh(view: View) {
        blockItemView = view.findViewById(R.id.block_item)
        initRecyclerView(view)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(LottieHeader(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A null value counts as not false, so a drag before any load has run reports
                    // nothing and reloads nothing, and a drag while loading is ignored.
                    if (albumListViewModel.loadingLiveData.value == false) {
                        RefreshReporter.reportRefresh(
                            "drag",
                            selectedChannel?.channelName,
                            selectedChannel?.channelId
                        )
                        // Passing true maps to loadAlbums(id, false) and does not reload the
                        // recent-watch block.
                        reloadAlbums(true)
                    }
                }
            })

        // The refresh layout's own load-more is off, so paging runs only through the adapter's
        // listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setEnableLoadMore(false)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * Enables the footer before switching it to the error state so the error stays visible.
     */
    fun showErrorState() {
        adapter.setLoadMoreEnabled(true)
        adapter.showLoadMoreError()
    }

    fun showEmptyState() {
        adapter.setLoadMoreEnabled(true)
        adapter.showLoadMoreEmpty()
    }

    /**
     * With false, the listener is removed and the footer reset, so scrolling to the end no longer
     * calls loadMoreAlbums. The footer itself stays enabled for the empty and error states.
     */
    fun setLoadMoreEnabled(loadMoreEnable: Boolean) {
        loadMoreEnabled = loadMoreEnable
        if (!loadMoreEnable) {
            adapter.setLoadMoreListener(null)
            adapter.setLoadMoreEnabled(true)
            adapter.resetLoadMore()
        } else {
            adapter.setLoadMoreListener(this)
        }
    }

    fun onRetry() {
        loadMoreAlbums()
    }

    /**
     * 加载更多
     */
    fun loadMoreAlbums() {
        // Does nothing once hasMoreLiveData has reported false. It also requires a non-null
        // channel id.
        if (loadMoreEnabled) {
            RefreshReporter.reportRefresh(
                "drag",
                selectedChannel?.channelName,
                selectedChannel?.channelId
            )
            adapter.showLoadMore()
            adapter.setLoadMoreEnabled(true)
            albumListViewModel.loadNextAlbums(channel?.channelId!!)
        }
    }

    fun isLoadMoreEnabled(): Boolean {
        return loadMoreEnabled
    }

    /**
     * All three paging interfaces route to the same loadMoreAlbums and loadMoreEnabled flag.
     */
    override fun hasMore() = isLoadMoreEnabled()

    override fun onLoadMore() = loadMoreAlbums()

    override fun loadMore() = loadMoreAlbums()

    /**
     * A null new channel keeps the previous selection. GIFs are toggled only when the change moves
     * focus onto or off this page's channel, and a change with the same id does nothing.
     */
    override fun onChannelChanged(oldChannel: Channel?, newChannel: Channel?) {
        if (newChannel != null) {
            selectedChannel = newChannel
        }
        if (!this::adapter.isInitialized) return
        if (oldChannel?.channelId == newChannel?.channelId) return
        if (oldChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(false)
        } else if (newChannel?.channelId == channel?.channelId) {
            adapter.setGifEnabled(true)
        }
    }


    /**
     * Reports visible only when resumed, this channel is selected and the tab is TAB_NAME_TAB2,
     * and only then defers to Fragment.isVisible.
     */
    override fun isVisible2(): Boolean {
        return if (!isResumed()) false
        else if (selectedChannel?.channelId != channel?.channelId) {
            false
        } else if (currentTabId != "TAB_NAME_TAB2") {
            false
        } else {
            isVisible
        }
    }


    /**
     * Supplies event parameters from this page's own channel, not from selectedChannel.
     */
    override fun getExtraParams(): MutableMap<String, String> {
        val builder = RuleParams.create()
        return builder.put("channel_id", channel?.channelId)
            .put("event_page", "explore")
            .put("enter_from", "explore")
            .put("channel_title", channel?.channelName)
            .getParams()
    }

    /**
     * The default false does a full reload (loadAlbums(id, true) plus recent watch), while true
     * calls loadAlbums(id, false) only. Without a network, both refresh indicators are finished
     * straight away so they do not hang.
     */
    private fun reloadAlbums(isLoadMore: Boolean = false) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            statusView.showNetworkError(true)
            mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        } else {
            channel?.channelId?.let {
                if (isLoadMore) {
                    albumListViewModel.loadAlbums(it, false)
                } else {
                    albumListViewModel.loadAlbums(it, true)
                    recentWatchViewModel.loadRecentWatch()
                }
            }
        }
    }


    /**
     * Any Constants event forces a full reload of albums and recent watch, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChannel(constants: Constants) {
        albumListViewModel.loadAlbums(channel?.channelId!!, true)
        recentWatchViewModel.loadRecentWatch()
    }


    private fun setupStatusView(statusView: DmtStatusView) {


        // A flag of 3 selects the v3 loading drawable, and every other value gets v2.
        val loadingIcon = TopCropImageView(statusView.context).also {
            it.setImageResource(
                if (DiscoveryConfig.getFlag() != 3) R.drawable.ky_discovery_loading_v2
                else R.drawable.ky_discovery_loading_v3
            )
        }
        // The retry button does a full reload, including the recent-watch block.
        val networkError = StatusViewFactory.createNetworkErrorView(statusView.context) {
            reloadAlbums()
        }
        val emptyError =
            StatusViewFactory.createEmptyViewRes(
                statusView.context,
                R.string.ky_discovery_empty_desc
            )
        val builder = StatusView.createStatusView(activity)?.setErrorView(networkError)
            ?.setEmptyView(emptyError)?.setLoadingView(loadingIcon)
        statusView.setBuilder(builder)
        statusView.setMode(0)
    }


    /**
     * Being sticky, the last posted holder is also delivered when this fragment subscribes, so a
     * watch recorded earlier still reaches the block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveRecentWatchEvent(event: TeenAlbumInfoHolder) {
        insertRecentWatch(event.info)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBirthdayEvent(info: AgeInfo) {
        // Records 4 under the current user's or device key, then reloads the full album list for
        // this channel.
        birthdayRepo.storeInt(getBirthdayKey(), 4)
        albumListViewModel.loadAlbums(channel?.channelId!!, true)
    }


    override fun getActivity2(): FragmentActivity {
        return requireActivity()
    }

    /**
     * Throws if called before initRecyclerView has run in onViewCreated.
     */
    override fun getRecyclerView(): RecyclerView {
        return recyclerView!!

    }

    /**
     * Tapping the already selected channel scrolls to the top and starts a refresh. When this page
     * is not effectively visible, the tab refresh indicator is finished at once so it cannot stay
     * spinning.
     */
    override fun onChannelSelected(currentChannel: Channel) {
        if (isEffectivelyVisible() && view != null) {
            mainPageViewModel?.startTabRefresh("TAB_NAME_TAB2")

            // Scrolls only when items have been laid out.
            if ( recyclerView?.childCount ?: 0 > 0 ) {
                recyclerView?.scrollToPosition(0)
            }
            // If a load is already running or the header is pulled, the started tab refresh is
            // left for the loading observer to finish.
            if (albumListViewModel.loadingLiveData.value == false) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .scrollY == 0
                ) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                    RefreshReporter.reportRefresh(
                        "click_button",
                        selectedChannel?.channelName,
                        selectedChannel?.channelId
                    )
                    reloadAlbums(true)
                }
            }
        } else {
            mainPageViewModel?.finishTabRefresh("TAB_NAME_TAB2")
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
