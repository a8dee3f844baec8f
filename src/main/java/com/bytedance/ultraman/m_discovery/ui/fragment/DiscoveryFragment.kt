/*
 * Drives a tabbed discovery screen: channels for the profile age come from ChannelListViewModel,
 * and each one becomes a child fragment. The children feed a pager adapter whose pages fill a
 * TabLayout. Tab selection tells child ChannelChangeListeners about the old and new channel,
 * restyles the tab text and starts a timer. Unselect, pause and hide stop that timer and report a
 * channel_duration event. Sticky age events, user account changes, the network-error retry button
 * and showEmptyLiveData all lead back to loadChannels. Listeners registered in onCreate and
 * onViewCreated are removed in onDestroy.
 */
package com.bytedance.ultraman.m_discovery.ui.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.uikit.rtl.RtlViewPager
import com.bytedance.router.h
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.search.SearchEventParams
import com.bytedance.ultraman.i_home.HomeTabManager
import com.bytedance.ultraman.i_home.TabChangeListener
import com.bytedance.ultraman.i_home.event.TabNameEvent
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.mivezo.i_profile.TeenBirthdaySuccessEvent as AgeInfo
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.ultraman.i_settings.PersonRecChangeListener
import com.bytedance.ultraman.i_settings.services.PersonRecProxy
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.adapter.DiscoverPageAdapter
import com.bytedance.ultraman.m_discovery.constant.Constants
import com.bytedance.ultraman.m_discovery.listener.ChannelChangeListener
import com.bytedance.ultraman.m_discovery.listener.ChannelSelectListener
import com.bytedance.ultraman.m_discovery.model.Channel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.ChannelListViewModel
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.click
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.updateLayoutParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.ultraman.utils.getTeenAgeText
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements TabChangeListener so home-tab switches reach the child fragments. Implements
 * PersonRecChangeListener so the recommendation tab's title follows the personal recommendation
 * setting.
 */
class DiscoveryFragment : KyBaseFragment(), TabChangeListener, PersonRecChangeListener {

    companion object {
        /**
         * Lives in the companion, so its value is shared by every instance of this fragment and
         * outlives any one of them; onTabSelected writes it.
         */
        var selectedPosition = 0
    }

    private var pageAdapter: DiscoverPageAdapter? = null
    /**
     * Null until the first tab selection; the pause, resume and hidden handlers do nothing while
     * it is null.
     */
    var selectedTab: TabLayout.Tab? = null
    /**
     * Holds the previous channel at the moment onTabSelected notifies children, and is replaced
     * only after they have been told.
     */
    var selectedChannel: Channel? = null
    private var userScrolling: Boolean = false
    /**
     * Cleared to false whenever the user starts dragging the pager.
     */
    var pendingRefresh = false
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it lives as long as the
     * fragment's ViewModelStore rather than its view.
     */
    private val channelListViewModel: ChannelListViewModel by lazy {
        ViewModelProviders.of(this).get(ChannelListViewModel::class.java)
    }
    /**
     * mutableMapOf keeps insertion order, so values() comes back in channel order and lines up
     * with the page list. Channels that compare equal collapse into one entry, which would leave
     * fewer fragments than channels.
     */
    private val fragmentsByChannel: MutableMap<Channel, KyBaseFragment> = mutableMapOf()
    private var channels: MutableList<Channel> = mutableListOf()
    /**
     * Scoped to the activity and null if the fragment is not attached when first read. NONE skips
     * locking, so the first read must stay on one thread, here the main thread inside
     * observeViewModel.
     */
    private val mainPageDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            MainPageDataViewModel.get(it)
        }
    }
    // 这里处理人格切换 切换人格下面的推荐列表就得刷一次
    private val userChangeListener = object : UserChangeListener {

        override fun onUserSwitched(user: User?, newUser: User) {
            super.onUserSwitched(user, newUser)
            // Setting showEmptyLiveData makes its observer call loadChannels, so a user switch,
            // change or logout reloads the channel list.
            channelListViewModel.showEmptyLiveData.value = true
        }

        override fun onUserChanged(user: User) {
            super.onUserChanged(user)
            channelListViewModel.showEmptyLiveData.value = true
        }

        override fun onUserLogout(user: User) {
            super.onUserLogout(user)
            channelListViewModel.showEmptyLiveData.value = true
        }
    }


    /**
     * Forwards the switch to every child fragment that implements TabChangeListener, then
     * remembers the new tab id.
     */
    override fun onTabChanged(previousTabID: String, currentTabID: String) {
        fragmentsByChannel.values.forEach {
            if (it is TabChangeListener) {
                it.onTabChanged(previousTabID, currentTabID)
            }
        }
        currentTabId = currentTabID
    }

    /**
     * Because the subscription is sticky, the last posted age event is delivered on registration
     * too. An age chosen before this fragment existed still triggers a load; ages of zero or below
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changeProfileAge(event: AgeInfo) {
        if (event.age > 0) {
            loadChannels(event.age)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeTabManager.addTabChangeListener(this)
        // Overrides the value taken at construction with the same id the tab-name observer reacts
        // to.
        currentTabId = "TAB_NAME_TAB2"
    }

    override fun onDestroy() {
        super.onDestroy()
        HomeTabManager.removeTabChangeListener(this)
        AccountProxyService.userService().removeUserChangeListener(userChangeListener)
        PersonRecProxy.removePersonRecChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.ky_discovery_viewpager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in a fixed order: the status view is configured before loadChannels uses it, and
        // the observers are in place before the first load is requested.
        super.onViewCreated(view, savedInstanceState)
        val statusView = requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView)
        setupStatusView(statusView)
        initTabs()
        observeViewModel()
        loadChannels()
        PersonRecProxy.addPersonRecChangeListener(this)
    }

    /**
     * Starts from HomeTabManager's current id when the object is built; onCreate and onTabChanged
     * overwrite it afterwards.
     */
    private var currentTabId: String = HomeTabManager.getCurrentTabId()

    override fun initImmersionBar(view: View) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // the status bar placeholder takes the height of the system status bar
        this.view?.findViewById<View>(R.id.kyStatusBar)?.updateLayoutParams {
            height = ViewUtils.getStatusBarHeight()
        }
    }

    private fun setupStatusView(statusView: DmtStatusView) {
        val emptyView = StatusViewFactory.createEmptyViewRes(statusView.context, R.string.ky_discovery_empty_desc, StatusIconType.EMPTY_CONTENT_BLACK)
        // The error view's retry action calls loadChannels again, so a tap repeats the network
        // check and the request.
        val errorView = StatusViewFactory
            .createNetworkErrorView(statusView.context, listener = {
                loadChannels()
            })
        val builder = StatusView.createStatusView(activity)?.setErrorView(errorView)?.setEmptyView(emptyView)
        statusView.setBuilder(builder)
        statusView.setMode(0)
        // The 52 dp value is converted to pixels for the current density before it is passed on.
        statusView.setUseScreenHeight(UIUtils.dip2Px(statusView.context, 52f).toInt())
    }

    /**
     * Maps a tab position to the elapsedRealtime value at which that tab was entered. An entry is
     * removed once its duration has been reported.
     */
    val tabEnterTimes = ArrayMap<Int, Long>()
    /**
     * Skips reporting while hidden unless ignoreSelect is set; onHiddenChanged sets it because
     * isHidden is already true when hiding. Example: entered at 10000 ms and left at 13500 ms
     * gives duration 3500, which is reported and the entry removed. A duration of zero or below
     * returns early and leaves the entry in place. elapsedRealtime is unaffected by wall-clock
     * changes.
     */
    private fun recordTabDuration(tab: TabLayout.Tab, ignoreSelect: Boolean = false) {
        if (isHidden && !ignoreSelect) {
            return
        }
        if (tabEnterTimes.containsKey(tab.position)) {
            val duration = SystemClock.elapsedRealtime() - tabEnterTimes[tab.position]!!
            if (duration <= 0) return

            tabEnterTimes.remove(tab.position)

            // Indexes channels by tab position, which assumes the tabs were built from the same
            // list in the same order.
            val channelName = channels[tab.position].channelName
            val channelId = channels[tab.position].channelId

            EventTracker.report("channel_duration", HashMap<String, String>().apply {
                put("channel_id", channelId.orEmpty())
                put("channel_title", channelName.orEmpty())
                put("duration", duration.toString())
            })
        }
    }

    /**
     * Id of the last selected channel; an empty string before the first selection or when the
     * channel has no id.
     */
    var channelId: String = ""

    private fun onTabEntered(tab: TabLayout.Tab) {
        if (isHidden) {
            return
        }
        val channelName = channels[tab.position].channelName
        val channelId = channels[tab.position].channelId
        HashMap<String, String>()
    }

    /**
     * Hiding closes the open duration for the selected tab. Showing it again restarts the timer at
     * the current time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        selectedTab?.let {
            if (hidden) {
                recordTabDuration(it, true)
            } else {
                onTabEntered(it)
                tabEnterTimes.put(it.position, SystemClock.elapsedRealtime())
            }
        }
    }

    /**
     * Reports the duration and drops the entry, so time spent paused is not counted; onResume
     * starts a fresh entry.
     */
    override fun onPause() {
        super.onPause()
        selectedTab?.let {
            recordTabDuration(it)
            tabEnterTimes.remove(it.position)
        }
    }

    override fun onResume() {
        super.onResume()
        selectedTab?.let {
            onTabEntered(it)
            tabEnterTimes.put(it.position, SystemClock.elapsedRealtime())
        }
    }

    /**
     * Stores the flag in userScrolling; only the pager's drag callback calls this, always with
     * true.
     */
    fun updateVisibility(p: Boolean) {
        userScrolling = p
    }

    private fun initTabs() {
        requireView().findViewById<ImageView>(R.id.discoverySearchImg).visibility = View.VISIBLE

        // Search entry parameters that mark the source as "explore"; they are built once and
        // reused on every click.
        val requestParam = RequestParamProxy(
            searchEventParams = SearchEventParams(
                enterFrom = "explore"
            )
            , subTabName = "explore")

        requireView().findViewById<ImageView>(R.id.discoverySearchImg).let {
            it.click {
                h.a(activity, "//search")
                    .a("key_search_request_param", requestParam)
                    .a()
            }
        }
        // Registered every time the view is set up, and removed in onDestroy.
        AccountProxyService.userService().addUserChangeListener(userChangeListener)
        val materialTabLayout = requireView().findViewById<TabLayout>(R.id.materialTab)
        materialTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Reports the leaving tab's duration, then resets its label to 16 sp with no fake
            // bold. The tab_text_layout custom view is added if missing, so text1 exists to style.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {t1 ->
                    recordTabDuration(t1)

                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.tab_text_layout)
                    }

                    val tabTextView: TextView? = tab.customView?.findViewById(android.R.id.text1)
                    tabTextView?.apply {
                        textSize = 16f
                        paint.isFakeBoldText = false
                    }
                }
            }

            // Children are notified before selectedChannel changes, so they receive the previous
            // channel (null on the very first selection) and the new one. The position, tab,
            // channel, enter time and channelId are updated next, then the label is set to 24 sp
            // fake bold.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { t1 ->
                    fragmentsByChannel.values.forEach { fragment ->
                        if (fragment is ChannelChangeListener) {
                            if (selectedChannel != null) {
                                fragment?.onChannelChanged(selectedChannel, channels[t1.position])
                            } else {
                                fragment?.onChannelChanged(null, channels[t1.position])
                            }
                        }
                    }

                    selectedPosition = t1.position
                    selectedTab = tab
                    selectedChannel = channels[selectedPosition]
                    tabEnterTimes[selectedPosition] = SystemClock.elapsedRealtime()

                    onTabEntered(t1)
                    if (channelId != channels[selectedPosition].channelId) {
                        channelId.isNotEmpty()
                    }
                    channelId = channels[selectedPosition].channelId ?: ""

                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.tab_text_layout)
                    }

                    val tabTextView: TextView? = tab.customView?.findViewById(android.R.id.text1)
                    tabTextView?.apply {
                        textSize = 24f
                        paint.isFakeBoldText = true
                    }
                }
            }
        })
        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter or its data changes.
        materialTabLayout.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.discoveryViewPager) as ViewPager)
        // Pads the first child of the tab layout by 2 dp on the left and 50 dp on the right.
        materialTabLayout.getChildAt(0).setPadding(UIUtils.dip2Px(context, 2f).toInt(), 0, UIUtils.dip2Px(context, 50f).toInt(), 0)

        requireView().findViewById<ViewPager>(R.id.discoveryViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only the start of a drag matters here; settling and idle states are ignored.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    updateVisibility(true)
                    pendingRefresh = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun observeViewModel() {
        // A null or empty list only resets the status view and keeps the current pages. Otherwise
        // the map is rebuilt: index 0 gets DiscoverRecommendFragment and every later index gets
        // DiscoverOtherFragment. For example, channels [A, B, C] give A a recommend page and B and
        // C other pages.
        channelListViewModel.channelsLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).reset()
            if (it == null || it.isEmpty()) {
                return@Observer
            }
            channels = it.toMutableList()
            fragmentsByChannel.clear()
            for (index in it.indices) {
                if (index == 0) {
                    fragmentsByChannel[channels[index]] = DiscoverRecommendFragment.newInstance(channels[index])
                } else {
                    fragmentsByChannel[channels[index]] = DiscoverOtherFragment.newInstance(channels[index])
                }
            }
            // The first delivery creates the adapter and attaches it to the pager. Later
            // deliveries replace its pages and jump back to the first page.
            if (pageAdapter == null) {
                pageAdapter = DiscoverPageAdapter(childFragmentManager, channels, fragmentsByChannel.values.toMutableList())
                (requireView().findViewById<RtlViewPager>(R.id.discoveryViewPager)).adapter = pageAdapter
            } else {
                pageAdapter?.apply {
                    updatePages(channels, fragmentsByChannel.values.toMutableList())
                }
                requireView().findViewById<RtlViewPager>(R.id.discoveryViewPager).setCurrentItem(0)
            }

            // Setting the limit to the channel count keeps every channel's fragment alive; with 5
            // channels the limit is 5.
            requireView().findViewById<ViewPager>(R.id.discoveryViewPager).offscreenPageLimit = channels.size

            // Posts a Constants instance on the event bus once the pages are in place.
            EventBusUtils.postEvent(Constants())
        })
        // Status 0 shows the pager and clears the overlay, and -2 shows the error view. Null and
        // any other value hide the pager and show the empty view; the tab layout stays visible in
        // every case.
        channelListViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it == 0) {
                requireView().findViewById<TabLayout>(R.id.materialTab).visibility = View.VISIBLE
                requireView().findViewById<RtlViewPager>(R.id.discoveryViewPager).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TabLayout>(R.id.materialTab).visibility = View.VISIBLE
                requireView().findViewById<RtlViewPager>(R.id.discoveryViewPager).visibility = View.GONE
            }
            if (it != null && it == 0) {
                requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).reset(true)
            } else if (it != null && it == -2) {
                requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).showError()
            } else {
                requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).showEmpty()
            }
        })
        channelListViewModel.ageDescTopData.observe(viewLifecycleOwner, Observer {
            context?.let {ctx ->
                val currentAge = ProfileServiceProxy.getAge()
                val desc = when {
                    currentAge > 0 -> getTeenAgeText(currentAge, ctx)
                    TextUtils.isEmpty(it) -> ctx.getString(R.string.teen_profile_choose_age)
                    else -> it
                }
            }

        })
        // Reloads on every emitted value, whatever it is.
        channelListViewModel.showEmptyLiveData.observe(viewLifecycleOwner, Observer {
            loadChannels()
        })
        // On a "TAB_NAME_TAB2" event, the selected channel's fragment is told it was selected, if
        // it implements ChannelSelectListener. This is skipped while not effectively visible,
        // before any selection, or while the status view is loading or showing a status.
        mainPageDataViewModel?.getTabNameEvent()?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "TAB_NAME_TAB2" -> {
                    val channel = selectedChannel
                    if (!isEffectivelyVisible() || channel == null || requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).isLoading()
                        || requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).isShowingStatus()) {
                        return@Observer
                    }
                    (fragmentsByChannel[channel] as? ChannelSelectListener)?.onChannelSelected(channel)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Defaults to the profile's current age. Shows loading, and without a network switches to the
     * network error view and stops. Otherwise it asks the ViewModel, whose results come back
     * through the channelsLiveData and statusLiveData observers.
     */
    private fun loadChannels(age: Int = ProfileServiceProxy.getAge()) {
        Log.d("discovery", "refresh age ${ProfileServiceProxy.getAge()}")
        requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).showLoading()
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            requireView().findViewById<DmtStatusView>(R.id.discoveryStatusView).showNetworkError(true)
            return
        }
        channelListViewModel.loadChannels(age)
    }

    /**
     * Only tab titles change, never the channel names, so the same channels match on every later
     * call. Visible sets the second of the two listed names, and not visible sets the first.
     */
    override fun onPersonRecChanged(visible: Boolean) {
        channels.forEachIndexed { index, channel ->
            if (channel.channelName == "精选" || channel.channelName == "推荐") {
                if (visible) {
                    requireView().findViewById<TabLayout>(R.id.materialTab).getTabAt(index)?.text = "推荐"
                } else {
                    requireView().findViewById<TabLayout>(R.id.materialTab).getTabAt(index)?.text = "精选"
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changeTabName(event: TabNameEvent) {
        event.run { }
    }
}
