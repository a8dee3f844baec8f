/*
 * Hosts the teen home screen, a two-page pager whose page 0 is the subscribe feed and page 1 is
 * the recommend feed, with a tab bar, a search button and a pull-refresh header. Loading and
 * scroll callbacks from HomePageView are forwarded to a PullRefreshAnimator built over the header
 * views. Tab changes arrive as string keys through MainPageDataViewModel and move the pager. A
 * click flag shared between the tab listener and the page listener decides which enter event is
 * tracked. A dot on the subscribe tab follows EventBus counts, and the feed tab title follows the
 * personal recommendation setting.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.uikit.rtl.RtlViewPager
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.event.SubscribeDotEvent
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.uitls.PullRefreshAnimator
import com.bytedance.ultraman.home.uitls.RestTimeIconController
import com.bytedance.ultraman.i_feed.FeedServiceProxy
import com.bytedance.ultraman.i_home.HomePageView
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.ultraman.i_settings.PersonRecChangeListener
import com.bytedance.ultraman.i_settings.services.PersonRecProxy
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.search.SearchEventParams
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.base.fragment.TeenDefaultFragmentPagerAdapter
import com.bytedance.ultraman.uikits.widgets.tablayout.DmtTabLayout
import com.bytedance.ultraman.utils.KevaRepos
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.clickDebounce
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.ultraman.utils.updateLayoutParams
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.base.ui.AnimationImageView
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenHomePageFragment : KyBaseFragment(), HomePageView, PersonRecChangeListener {

    /**
     * Built only once the view exists, so each forwarding callback is skipped while it is still
     * null.
     */
    private var pageController: PullRefreshAnimator? = null
    /**
     * Set by a tab click on a different tab and cleared by every onPageSelected, so only the
     * selection right after the click skips slide tracking.
     */
    private var tabClickPending = false
    /**
     * Cached dot inside the subscribe tab's custom view, looked up on first use.
     */
    private var tabDotView: View? = null

    override fun initImmersionBar(view: View) {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // Reads the fragment's current view, so if this runs before the view exists the status bar
        // spacer is left unsized.
        this.view?.findViewById<View>(R.id.kyStatusBar)?.updateLayoutParams {
            height = ViewUtils.getStatusBarHeight()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.teen_homepage_fragment_home_page, container, false).apply {
            // Registered here and unregistered in onDestroyView, so EventBus delivery is tied to
            // the view's lifetime.
            EventBusUtils.registerSafely(this@TeenHomePageFragment)
        }

    /**
     * Uses requireView, so it must run from onViewCreated or later.
     */
    private fun initViews(view: View) {
        initSearchButton()
        // The final 0 is passed through unchanged; its meaning lives in PullRefreshAnimator.
        pageController = PullRefreshAnimator(
            requireView().findViewById<AnimationImageView>(R.id.teenLoadingBall),
            requireView().findViewById<DmtTextView>(R.id.teenLoadingTv),
            requireView().findViewById<FrameLayout>(R.id.teenLoadingContainer),
            requireView().findViewById<ImageView>(R.id.teenHomeSearch),
            requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout),
            requireView().findViewById<View>(R.id.tabDivider),
            0,
        )
        observePageSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.markEnter("app_launch", "app_launch")
        // initViews starts observing tab keys before initViewPager sets the adapter. LiveData only
        // delivers once the view lifecycle is started, so the pager has pages when setCurrentItem
        // runs.
        initViews(view)
        initViewPager()
        RestTimeIconController(this).bindObservers()
        // Removed again in onDestroyView; the pairing keeps the listener from outliving the views
        // that updateFeedTabTitle touches.
        PersonRecProxy.addPersonRecChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregisterSafely(this)
        PersonRecProxy.removePersonRecChangeListener(this)
    }

    override fun onLoadingStart() {
        pageController?.onLoadingStart()
    }

    override fun onLoadingEnd() {
        pageController?.onLoadingEnd()
    }

    override fun onScrollOffset(offset: Float, totalDistance: Float) {
        pageController?.onScrollOffset(offset, totalDistance)
    }

    override fun onPageRefresh() {
        pageController?.onPageRefresh()
    }

    override fun onScrollEnd() {
        pageController?.onScrollEnd()
    }

    private fun initSearchButton() {
        requireView().findViewById<ImageView>(R.id.teenHomeSearch).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.teenHomeSearch).clickDebounce {
            activity?.run {
                val viewModel = ScrollSwitchViewModel.get(this)
                // When the current item is not an Aweme, the gid and uid fall back to empty
                // strings rather than null.
                val curAweme = viewModel.currentData() as? Aweme
                val requestParamProxy = RequestParamProxy(
                    searchEventParams = SearchEventParams(
                        enterMethod = "homepage_hot",
                        fromGid = curAweme?.aid ?: "",
                        fromUid = curAweme?.authorUid ?: ""
                    ),
                    enterFrom = "homepage_hot",
                )
                // Opens the search route with the built parameters attached under a fixed key.
                SmartRouter
                    .buildRoute(context, "//search")
                    .withParam("key_search_request_param", requestParamProxy)
                    .open()
            }
        }
    }

    private fun observePageSwitch() {
        activity?.run {
            MainPageDataViewModel.get(this).tabSelectData().observe(this@TeenHomePageFragment.viewLifecycleOwner, object : Observer<Any?> {
                // Maps keys to pager indexes: recommend to 1, subscribe to 0. Any other key leaves
                // the page where it is. The jump is not smoothly scrolled.
                fun initTabPosition(tabKey: Any?) {
                    when (tabKey) {
                        "TEEN_TAB_HOME_RECOMMEND" -> {
                            requireView().findViewById<RtlViewPager>(R.id.teenHomeViewPager).setCurrentItem(1, false)
                        }
                        "TEEN_TAB_HOME_SUBSCRIBE" -> {
                            requireView().findViewById<RtlViewPager>(R.id.teenHomeViewPager).setCurrentItem(0, false)
                        }
                    }
                }

                override fun onChanged(from: Any?) {
                    // The value is cast to String?, so a null key reaches the when and matches
                    // neither branch.
                    initTabPosition(from as String?)
                }
            })
        }
    }

    private fun initViewPager() {
        requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout).apply {
            // The custom tab layout must contain teen_homepage_tab_dot, which updateVisibility
            // looks for.
            setCustomTabViewResId(R.layout.teen_homepage_top_tab_layout_layout)
            setupWithViewPager(requireView().findViewById(R.id.teenHomeViewPager))
            // 29 dp is converted to pixels for the current screen density, so the padding scales
            // with the screen.
            setSelectedTabHorizontalPadding(DimensionUtils.dip2Px(this@TeenHomePageFragment.context, 29f).toInt())
            setOnTabClickListener(object : DmtTabLayout.OnTabClickListener {
                override fun onTabClick(tab: DmtTabLayout.Tab) {
                    val currentTabPosition = requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout).selectedTabPosition
                    if (currentTabPosition == tab.getPosition()) {
                        // Clicking the already selected tab re-dispatches its key to the page observers
                        activity?.run {
                            // The reverse of the observer's mapping: position 0 dispatches the
                            // subscribe key and any other position dispatches the recommend key.
                            val tabKey = if (tab.getPosition() == 0) "TEEN_TAB_HOME_SUBSCRIBE" else "TEEN_TAB_HOME_RECOMMEND"
                            MainPageDataViewModel.get(this).selectTab(tabKey)
                        }
                    } else {
                        // Marks the following page selection as caused by a click, not a slide
                        tabClickPending = true
                        if (tab.getPosition() == 0) {
                            EventTracker.markEnter("homepage_hot", "click_follow_tab")
                        } else {
                            EventTracker.markEnter("homepage_follow", "click_hot_tab")
                        }
                        tab.select()
                    }
                }
            })
        }
        // The order here fixes the indexes used throughout: 0 subscribe, 1 recommend. It must
        // match tabTexts and the key mappings.
        val tabContentFragments = listOf<KyBaseFragment>(
            FeedServiceProxy.subscribeFeedFragment.newInstance() as KyBaseFragment,
            FeedServiceProxy.recommendFeedFragment.newInstance() as KyBaseFragment
        )
        val tabTexts = listOf(
            getString(R.string.teen_homepage_subscribe),
            getString(if (isPersonalRecommendOpen()) R.string.teen_homepage_feed else R.string.teen_homepage_feed_hand_pick),
        )
        requireView().findViewById<RtlViewPager>(R.id.teenHomeViewPager).adapter = TeenDefaultFragmentPagerAdapter(tabTexts, childFragmentManager, tabContentFragments)
        // Opens on the recommend page by default.
        requireView().findViewById<RtlViewPager>(R.id.teenHomeViewPager).currentItem = 1
        requireView().findViewById<RtlViewPager>(R.id.teenHomeViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                if (!tabClickPending) {
                    if (position == 0) {
                        // These are the same page and label pairs the click branch tracks for the
                        // matching tab, but sent with "slide".
                        EventTracker.markEnter("homepage_hot", "slide")
                    } else {
                        EventTracker.markEnter("homepage_follow", "slide")
                    }
                }
                // Landing on the subscribe page always hides the dot. Leaving it does not show the
                // dot again; that waits for the next SubscribeDotEvent.
                if (position == 0) {
                    updateVisibility(false)
                }
                tabClickPending = false
            }
        })
    }

    /**
     * A missing key counts as open, so a fresh install shows the personal feed title.
     */
    private fun isPersonalRecommendOpen() = KevaRepos.settingRepo.getBoolean("is_personal_recommend_open", true)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeDotEvent(event: SubscribeDotEvent) {
        // Events received while the subscribe tab is selected are ignored, so the dot never
        // appears on the page the user is viewing.
        val currentTabPosition = requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout).selectedTabPosition
        if (currentTabPosition != 0) {
            // A count of 0 or less hides the dot; any positive count shows it.
            updateVisibility(event.count > 0)
        }
    }

    private fun updateVisibility(isShow: Boolean) {
        // The dot lives in the custom view of the subscribe tab
        if (tabDotView == null) {
            // If the tab view is not yet available the cache stays null, and the lookup is tried
            // again on the next call.
            tabDotView = requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout).getTabViewAt(0)?.findViewById(R.id.teen_homepage_tab_dot)
        }
        tabDotView?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    private fun updateFeedTabTitle(isHomePageRec: Boolean) {
        val feedTitleRes = if (isHomePageRec) R.string.teen_homepage_feed else R.string.teen_homepage_feed_hand_pick
        // Only tab 1's title changes; a missing tab is skipped by the safe call.
        requireView().findViewById<DmtTabLayout>(R.id.teenHomeTabLayout).getTabAt(1)?.setText(feedTitleRes)
    }

    override fun onPersonRecChanged(isOpen: Boolean) {
        updateFeedTabTitle(isOpen)
    }
}
