/*
 * Runs the teen-mode home screen's bottom tabs: the view comes from TeenTabHostController, and
 * once the view exists it fetches view models from the activity and subscribes to their LiveData
 * for tab switches, a shadow over the settings page, and the explore tab's guide tip, dot, icon
 * and title. Tab clicks arrive through ScrollSwitchViewModel's current-tab stream, pass through
 * handleTabClick and dispatchTabSwitch, and end in TabChangeManager.setCurrentTab. The host then
 * calls back onTabSwitched and onTabChanged, which set status bar font, scroll enabling and
 * analytics. Time spent on a tab is measured with elapsedRealtime from resume or switch to pause
 * or switch, and only the explore tab is reported.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.uikit.tabhost.FragmentTabHost
import com.bytedance.keva.Keva
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.bottomview.MainBottomTabView
import com.bytedance.ultraman.home.bottomview.TabChangeListener
import com.bytedance.ultraman.home.bottomview.TabChangeManager
import com.bytedance.mivezo.home.bottomview.animicon.AnimatedTabView
import com.bytedance.ultraman.home.bottomview.viewmodel.NewerGuideViewModel
import com.bytedance.ultraman.home.ui.proxy.TeenTabHostController
import com.bytedance.ultraman.i_development.DebugSettingsApi
import com.bytedance.ultraman.i_home.HomeTabManager
import com.bytedance.ultraman.i_home.event.TabNameEvent
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.utils.EventBusUtils

/**
 * Teen-mode main page Fragment: hosts the bottom tab bar, switches tabs and shows
 * the guide hints of the explore tab.
 *
 * View construction is delegated to [TeenTabHostController].
 */
class TeenMainPageFragment : KyBaseFragment(), FragmentTabHost.OnTabSwitchListener, TabChangeListener {

    companion object;

    // ==================== State manager ====================

    private lateinit var stateManager: ScrollSwitchViewModel

    // ==================== ViewModels ====================

    private var tabChangeManager: TabChangeManager? = null

    /**
     * Both are assigned in initViewModels and must be set before any observer or callback reads
     * them; if the activity was null there, they stay unassigned and reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainPageDataViewModel: MainPageDataViewModel
    private lateinit var guideInfoViewModel: NewerGuideViewModel

    // ==================== Layout ====================

    private var scrollThreshold: Float = 0f

    // ==================== Guide state ====================

    private var pageNavigated: Boolean = false
    /**
     * newerGuideShown turns true on the first dispatch to the explore tab, after which the guide
     * observers that check it stop changing that tab's visuals.
     */
    private var newerGuideShown: Boolean = false
    private var guideTriggered: Boolean = false

    // ==================== Tab duration monitoring ====================

    private var tabTracked = false
    /**
     * Holds one elapsedRealtime start per tab name; reportTabDuration removes the entry it
     * reports, so a tab has at most one pending start. tabTracked is true while a timing interval
     * is open.
     */
    private val tabStartTimes = mutableMapOf<String, Long>()

    /**
     * Name of the current tab, used to time how long each tab stays open.
     */
    private var currentTabName: String = ""

    // ==================== View construction controller ====================

    private val viewProxy = TeenTabHostController()

    // ==================== Lifecycle ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The controller only builds the layout; the tabs are wired in onViewCreated, once the
        // view exists.
        return viewProxy.createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 250dp in pixels; the shadow observer divides scroll distance by this, so scrolling 250dp
        // gives alpha 0.34 and 125dp gives 0.17.
        scrollThreshold = DimensionUtils.dip2Px(context, 250f)
        viewProxy.setupTabs(this, view)
        // Must run before the restore below, which needs tabChangeManager; if the activity was
        // null it stays null and the restore is skipped by the safe call.
        initViewModels()
        setupShadowClick()
        // Restore tab selection from savedInstanceState.
        val savedTab = savedInstanceState?.getString("key_saved_tab_name", "TEEN_TAB_HOME") ?: "TEEN_TAB_HOME"
        // On first creation there is no bundle and the home tab is selected; the key matches the
        // one written in onSaveInstanceState.
        tabChangeManager?.setCurrentTab(savedTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the state manager's current tab rather than currentTabName, so a restore selects
        // what stateManager last held.
        outState.putString("key_saved_tab_name", stateManager.getCurrentTab())
    }

    override fun onResume() {
        super.onResume()
        // Start timing the current tab on resume.
        val tab = currentTabName
        // Timing starts only once a tab name is known and no interval is open, so repeated resumes
        // don't reset the start time.
        if (tab.isNotEmpty() && !tabTracked) {
            recordTabStart(tab)
            tabTracked = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Report the time spent on the current tab on pause.
        val tab = currentTabName
        // Pausing consumes the pending start and closes the interval, so the next resume begins a
        // fresh one.
        if (tab.isNotEmpty() && tabTracked) {
            reportTabDuration(tab)
            tabTracked = false
        }
    }

    // ==================== Internal ====================

    /**
     * Report the millis between recordTabStart and now for the given tab; only the explore tab is logged.
     */
    private fun reportTabDuration(tabName: String) {
        // With no recorded start there is nothing to report. The entry is removed before the
        // duration check, so a zero or negative duration is dropped rather than kept.
        val startTime = tabStartTimes[tabName] ?: return
        val duration = SystemClock.elapsedRealtime() - startTime
        tabStartTimes.remove(tabName)

        if (duration <= 0) return
        // Example: start 10000 ms, now 13500 ms gives 3500, sent as "3500" in explore_duration;
        // any other tab's duration is computed and discarded.
        if (tabName == "TAB_NAME_TAB2") {
            val eventParams = mutableMapOf<String, String>()
            eventParams["duration"] = duration.toString()
            EventTracker.report("explore_duration", eventParams)
        }
    }

    /** Record tab start time. */
    private fun recordTabStart(tabName: String) {
        tabStartTimes[tabName] = SystemClock.elapsedRealtime()
    }

    /**
     * Initialize ViewModels.
     */
    private fun initViewModels() {
        // Without an attached activity nothing is fetched or observed, and the lateinit view
        // models remain unassigned.
        val activity = activity ?: return
        tabChangeManager = TabChangeManager.get(activity)
        mainPageDataViewModel = MainPageDataViewModel.get(activity)
        guideInfoViewModel = NewerGuideViewModel.get(activity)
        stateManager = ScrollSwitchViewModel.get(activity)

        // These observers look up the bottom tab view on every emission instead of keeping a
        // reference.
        mainPageDataViewModel.tabSwitchLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).playTabShow(it)
        }
        mainPageDataViewModel.tabTipLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).playTabHide(it)
        }

        // 监听状态管理中心的当前 Tab 变化
        stateManager.observeCurrentTab(viewLifecycleOwner) { tab -> handleTabClick(tab) }

        // 监听 Tab 点击事件
        stateManager.observeTabClick(viewLifecycleOwner) { tab ->
            // 点击了 profile tab 时打开 debug 页面
            if (TextUtils.equals(tab, "TEEN_TAB_PROFILE")) {
                // This runs on the tab-click stream, separately from any switch that the
                // current-tab stream triggers through handleTabClick.
                openDebugPage()
            }
        }

        // 监听阴影偏移 - 根据滑动距离调整透明度
        stateManager.observeShadowOffset(viewLifecycleOwner) { (_, _, scrollDistance) ->
            val ratio = scrollDistance / scrollThreshold
            // Worked values: a scrollDistance of half of scrollThreshold gives ratio 0.5 and alpha
            // 0.17; a distance of 0 gives alpha 0, which hides the shadow below.
            val alpha = ratio * 0.34f  // 最大透明度 0.34

            // 调整全局阴影透明度
            view?.findViewById<View>(R.id.teenShadowForSettings)?.apply {
                this.alpha = alpha
            }

            // 如果透明度为 0，隐藏阴影
            if (alpha == 0f) {
                // This only hides the shadow; the setting-state observer is the one that makes it
                // visible again.
                requireView().findViewById<View>(R.id.teenShadowForSettings).visibility = View.GONE
            }
        }

        // 监听设置状态 - 状态为 1 或 2 时根据当前页面决定是否显示阴影
        stateManager.observeSettingState(viewLifecycleOwner) { settingState ->
            if (settingState == 1 || settingState == 2) {
                // 确保当前在设置页状态，才显示阴影
                val currentState = stateManager.tabNameAt(1)
                // For setting states other than 1 or 2, visibility is left unchanged.
                if (currentState == "teen_page_setting") {
                    requireView().findViewById<View>(R.id.teenShadowForSettings).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.teenShadowForSettings).visibility = View.GONE
                }
            }
        }

        guideInfoViewModel.guideIcon.observe(viewLifecycleOwner) { model ->
            if (newerGuideShown) return@observe
            // The icon is shown only when the model exists and has at least one URL; the nullable
            // cast skips a missing tab.
            if (model == null || model.urlList.isEmpty()) return@observe
            val tab = requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).getTab("TAB_NAME_TAB2")
            (tab as AnimatedTabView?)?.showIcon(model)
        }

        guideInfoViewModel.subtitle.observe(viewLifecycleOwner) {
            if (pageNavigated) return@observe
            guideTriggered = true
        }

        guideInfoViewModel.guideVisible.observe(viewLifecycleOwner) { visible ->
            if (newerGuideShown) return@observe
            // The current icon decides the hint: a non-null icon with URLs gets the tip, otherwise
            // the dot gets the visibility value.
            val model = guideInfoViewModel.guideIcon.value
            if (model != null && model.urlList.isNotEmpty()) {
                requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).setTabTipVisible(visible, "TAB_NAME_TAB2")
            } else {
                requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).setTabDotVisible(visible, "TAB_NAME_TAB2")
            }
        }

        guideInfoViewModel.title.observe(viewLifecycleOwner) {
            requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).setTabText("TAB_NAME_TAB2", it)
            // The text is applied even when null or empty, but only a non-empty title is posted,
            // as a sticky event so that later subscribers still receive it.
            if (it.isNullOrEmpty().not()) {
                EventBusUtils.postStickyEvent(TabNameEvent(it))
            }
        }

        guideInfoViewModel.showCount.observe(viewLifecycleOwner) {
            if (newerGuideShown) return@observe
            // showCount is in seconds, so 3 delays the restore by 3000 ms. newerGuideShown is
            // checked again inside because the explore tab may be opened during the delay, and the
            // view lookups are null-safe because the view may be gone by then.
            Handler().postDelayed({
                if (newerGuideShown) return@postDelayed
                val tab = view?.findViewById<MainBottomTabView>(R.id.mainBottomTabView)?.getTab("TAB_NAME_TAB2")
                (tab as AnimatedTabView?)?.restoreTab(true)
                val visible = guideInfoViewModel.guideVisible.value
                if (visible == true) {
                    view?.findViewById<MainBottomTabView>(R.id.mainBottomTabView)?.setTabDotVisible(true, "TAB_NAME_TAB2")
                }
            }, it * 1000L)
        }

        guideInfoViewModel.tabIndex.observe(viewLifecycleOwner) {
            if (newerGuideShown) return@observe
            // A value of -2 marks the guide as triggered and resets the tab text to the discover
            // string resource.
            if (it == -2) {
                guideTriggered = true
                view?.findViewById<MainBottomTabView>(R.id.mainBottomTabView)?.setTabText("TAB_NAME_TAB2", resources.getString(R.string.teen_homepage_discover))
            }
        }
    }

    /**
     * Setup shadow click to collapse settings.
     */
    private fun setupShadowClick() {
        // stateManager is read when the shadow is tapped, so it only needs to be assigned by then.
        requireView().findViewById<View>(R.id.teenShadowForSettings).setOnClickListener {
            stateManager.switchToPage("teen_page_feed", true)
        }
    }

    /**
     * FragmentTabHost switch callback.
     */
    override fun onTabSwitched(newTag: String?, newTab: Fragment?, oldTab: Fragment?) {
        val activity = activity

        // Notify the home tab manager of the switch.
        if (newTag != null) {
            // Called before currentTabName is updated below, so it receives the previous tab,
            // which is an empty string on the first switch.
            HomeTabManager.recordTabSwitch(currentTabName, newTag)
        }

        // On tab switch: start timing the new tab, report the duration of the old tab.
        if (currentTabName != newTag && tabTracked) {
            val tabName = newTag
            if (tabName != null && tabName.isNotEmpty()) {
                recordTabStart(tabName)
                reportTabDuration(currentTabName)
            }
        }
        // A null tag becomes an empty name, which makes the resume and pause guards skip timing
        // until a named tab is switched to.
        currentTabName = newTag ?: ""

        if (activity != null && newTab != null) {
            // Home gets light status-bar text and every other tab gets dark text, applied for the
            // new tab's fragment.
            if (newTag != "TEEN_TAB_HOME") {
                ImmersionBar.with(activity, newTab).statusBarDarkFont(true).init()
            } else {
                ImmersionBar.with(activity, newTab).statusBarDarkFont(false).init()
            }
        }
    }

    /**
     * TabChangeListener callback.
     */
    override fun onTabChanged(curTab: String?, lastTab: String?, isClick: Boolean) {
        // Scrolling is enabled only on the home tab. Example: going from TEEN_TAB_PROFILE to home
        // marks entering personal_homepage with click_button_icon; an unknown last tab marks
        // nothing.
        if (curTab != "TEEN_TAB_HOME") {
            stateManager.setScrollEnabled(false)
        } else {
            stateManager.setScrollEnabled(true)
            if (lastTab != curTab) {
                val eventName = when (lastTab) {
                    "TAB_NAME_TAB2" -> "explore"
                    "TEEN_TAB_INTELLIGENT" -> "intelligent"
                    "TEEN_TAB_PROFILE" -> "personal_homepage"
                    else -> null
                }
                if (eventName != null) {
                    EventTracker.markEnter(eventName, "click_button_icon")
                }
            }
        }
        // The bottom view is told about the selection whichever branch ran.
        requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).onTabSelected(curTab, lastTab)
    }

    /**
     * Handle tab click.
     * - If Settings page is open, ignore.
     * - Different tab → switch; same tab → update LiveData for subscribers.
     */
    private fun handleTabClick(tabName: String) {
        // While the settings page is open, every click is dropped, including a tap on the current
        // tab.
        if (stateManager.isCurrentPage("teen_page_setting")) {
            return
        }

        // Tapping the current tab does not switch tabs; it is forwarded to mainPageDataViewModel
        // for its subscribers.
        if (TextUtils.equals(stateManager.getCurrentTab(), tabName)) {
            updateCurrentTab(tabName)
            return
        }
        dispatchTabSwitch(tabName)
    }

    /**
     * Dispatch tab switch.
     */
    private fun dispatchTabSwitch(tabName: String) {
        // Explore and publish return from their own branches and unknown tags are ignored; home,
        // intelligent and profile fall through to the reporting and the switch below.
        when (tabName) {
            "TAB_NAME_TAB2" -> {
                // The first visit to the explore tab clears its guide hints.
                if (newerGuideShown.not()) {
                    // The hints are cleared once per fragment instance, guarded by
                    // newerGuideShown, and false is stored in the new_guide_repo Keva repository.
                    updateExploreTabGuide()
                    newerGuideShown = true
                    Keva.getRepo("new_guide_repo").storeBoolean(getGuideRepoKey(), false)
                }
                tabChangeManager?.setCurrentTab(tabName)
                reportBottomTabClick("explore")
                return
            }
            "TEEN_TAB_PUBLISH" -> {
                // The publish tab never switches; it shows a toast and returns.
                DimensionUtils.showToast(context, R.string.teen_close_teenager_disallow_publish)
                return
            }
            "TEEN_TAB_HOME", "TEEN_TAB_PROFILE", "TEEN_TAB_INTELLIGENT" -> {}
            else -> { return }
        }
        // Report bottom_tab_click for homepage and me.
        if (tabName == "TEEN_TAB_HOME") {
            // Intelligent has no click event here; only home and profile are reported.
            reportBottomTabClick("homepage")
        }
        if (tabName == "TEEN_TAB_PROFILE") {
            reportBottomTabClick("me")
        }
        // Home/Intelligent/Profile switch through TabChangeManager.
        tabChangeManager?.setCurrentTab(tabName)

    }

    /**
     * Report bottom_tab_click on tab click for home/explore/me.
     */
    private fun reportBottomTabClick(tabSource: String) {
        EventTracker.report("bottom_tab_click", EventParams.create().put("tab_name", tabSource).getParams())
    }

    /**
     * Hide the Explore tab guide tip, dot and icon on tab switch.
     */
    private fun updateExploreTabGuide() {
        // Hints are cleared only when a tip or an icon exists and tabIndex is exactly 0; a null or
        // other index leaves them as they are.
        val guideIn = guideInfoViewModel.guideVisible.value == true
        val icon = guideInfoViewModel.guideIcon.value
        val iconIn = icon != null

        if (guideIn || iconIn) {
            val tabIndex = guideInfoViewModel.tabIndex.value
            if (tabIndex != null && tabIndex == 0) {
                requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).setTabTipVisible(false, "TAB_NAME_TAB2")
                requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).setTabDotVisible(false, "TAB_NAME_TAB2")
                if (iconIn) {
                    val tab = requireView().findViewById<MainBottomTabView>(R.id.mainBottomTabView).getTab("TAB_NAME_TAB2")
                    (tab as AnimatedTabView?)?.restoreTab(false)
                }
            }
        }
    }

    /**
     * Same tab clicked — pass it on to MainPageDataViewModel.
     */
    private fun updateCurrentTab(tabName: String) {
        mainPageDataViewModel.updateCurrentTab(tabName)
    }

    /**
     * Open Debug settings page.
     */
    private fun openDebugPage() {
        // The service is fetched before the activity check, and the page opens only while the
        // fragment is attached.
        val debugSettingsApi = ServiceManager.getService(DebugSettingsApi::class.java)
        activity?.let {
            debugSettingsApi.openDebugPage(it)
        }
    }

    /**
     * Guide info storage key.
     */
    private fun getGuideRepoKey(): String {
        return ""
    }
}
