/*
 * Builds a bottom tab bar: a vertical LinearLayout holding one horizontal row, into which three
 * icon tabs are added in a fixed order, each taking an equal share of the screen width. Tabs live
 * in an insertion-ordered map keyed by tag strings, and every public method looks a tab up by tag
 * and ignores unknown tags. Taps, and long presses in debuggable or local_test builds, pass only
 * the tag to ScrollSwitchViewModel. onTabSelected, posted to the UI queue, selects the new tab and
 * deselects the old one. It then restyles the bar: dark for the home tab, light for every other
 * tab.
 */
package com.bytedance.ultraman.home.bottomview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.bottomview.animicon.AnimIconTab
import com.bytedance.mivezo.home.bottomview.animicon.AnimatedTabView
import com.bytedance.mivezo.home.bottomview.animicon.BaseTabView
import com.bytedance.ultraman.home.bottomview.animicon.TabRefreshAnimator
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.ultraman.utils.ViewUtils

class MainBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Row that holds every tab view; initRootView creates it before initTabs fills it.
     */
    lateinit var mTabRootView: LinearLayout
    /**
     * Created in initDivider with a 1 px height; updateBackground repaints it along with the bar
     * background.
     */
    private lateinit var mDivider: View

    /**
     * Resource id of the background applied last; -1 matches no resource id, so the first
     * updateBackground call always paints.
     */
    @ColorRes
    private var bgColor = -1
    /**
     * Insertion order is layout order, so tabs appear left to right as home, discovery, profile.
     */
    private val tabs = LinkedHashMap<String, BaseTabView>()
    /**
     * Icon resource per tab tag, used when the home tab is current; updateTextColors looks it up
     * by each AnimIconTab's tabType.
     */
    private val tabIconsDark = HashMap<String, Int>()
    /**
     * Same keys as tabIconsDark, used when any other tab is current.
     */
    private val tabIconsLight = HashMap<String, Int>()

    /**
     * Returns null for a null or unknown tag, which every caller here treats as nothing to do.
     */
    fun getTab(tabTag: String?): BaseTabView? {
        return tabs[tabTag]
    }

    /**
     * true shows the tab's normal icon and false hides it; unknown tags are ignored.
     */
    fun setTabTipVisible(t: Boolean, tag: String) {
        getTab(tag)?.let {
            if (t) {
                it.showNormalIcon()
            } else {
                it.hideNormalIcon()
            }
        }
    }

    /**
     * true shows the tab's selected icon and false hides it; unknown tags are ignored.
     */
    fun setTabDotVisible(t: Boolean, tag: String) {
        getTab(tag)?.let {
            if (t) {
                it.showSelectedIcon()
            } else {
                it.hideSelectedIcon()
            }
        }
    }

    /**
     * Only a tab that is an AnimatedTabView takes text; any other tab, or an unknown tag, leaves
     * the call without effect.
     */
    fun setTabText(tabTag: String?, text: String?) {
        val tabView = tabs[tabTag]
        if (tabView is AnimatedTabView) {
            tabView.setTabText(text)
        }
    }

    /**
     * Order matters: initRootView must create mTabRootView before initTabs adds children to it, or
     * the lateinit access throws.
     */
    init {
        orientation = VERTICAL
        initDivider()
        initRootView()
        initTabs()
    }

    private fun initDivider() {
        mDivider = View(context)
        mDivider.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }

    private fun initRootView() {
        mTabRootView = LinearLayout(context)
        mTabRootView.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mTabRootView.orientation = HORIZONTAL
        addView(mTabRootView)
    }


    /**
     * Creates the three tabs and fills both icon maps, then lays the tabs out and wires their
     * listeners.
     */
    private fun initTabs() {
        with(tabs) {
            val homeTag = "TEEN_TAB_HOME"
            val c = context
            val text = resources.getString(R.string.teen_homepage_main)
            val dark = true
            val iconId = R.drawable.ic_tab_home
            val anim = "home_tab_select_anim.json"
            put(homeTag, AnimIconTab(c, homeTag, text, dark, iconId, anim))

            val discoveryTag = "TAB_NAME_TAB2"
            val discoveryText = resources.getString(R.string.teen_homepage_discover)
            val darkTheme = true
            val icon = R.drawable.ic_tab_discovery_dark
            val animFile = "discovery_tab_select_anim.json"
            put(discoveryTag, AnimIconTab(c, discoveryTag, discoveryText, darkTheme, icon, animFile))

            val mineTag = "TEEN_TAB_PROFILE"
            val mineText = resources.getString(R.string.teen_homepage_profile)
            val lightTheme = false
            val mineIcon = R.drawable.ic_tab_mine_dark
            val mineAnim = "profile_tab_select_anim.json"
            put(mineTag, AnimIconTab(c, mineTag, mineText, lightTheme, mineIcon, mineAnim))
        }

        with(tabIconsDark) {
            put("TEEN_TAB_HOME", R.drawable.ic_tab_home)
            put("TAB_NAME_TAB2", R.drawable.ic_tab_discovery_dark)
            put("TEEN_TAB_INTELLIGENT", R.drawable.ic_tab_intelligent_dark)
            put("TEEN_TAB_PROFILE", R.drawable.ic_tab_mine_dark)
        }

        with(tabIconsLight) {
            put("TEEN_TAB_HOME", R.drawable.ic_tab_home)
            put("TAB_NAME_TAB2", R.drawable.ic_tab_discovery_light)
            put("TEEN_TAB_INTELLIGENT", R.drawable.ic_tab_intelligent_light)
            put("TEEN_TAB_PROFILE", R.drawable.ic_tab_mine_light)
        }

        // Starts from an empty row, so the row only ever holds the tabs added below.
        if (mTabRootView.childCount > 0) {
            mTabRootView.removeAllViews()
        }
        // Each tab gets an equal share of the screen width, e.g. 1080 px / 3 tabs = 360 px.
        val tabWidth = calcTabWidth(tabs.size)
        // Resolved once; if the context does not lead to a FragmentActivity, the click handlers
        // below do nothing.
        val activity = ViewUtils.getActivity(context) as? FragmentActivity
        tabs.forEach { (key, value) ->
            value.layoutParams = LayoutParams(
                tabWidth,
                LayoutParams.MATCH_PARENT
            )
            // A tap passes only the tag on; selection styling waits for onTabSelected.
            value.setOnClickListener {
                activity?.let { activity ->
                    ScrollSwitchViewModel.get(activity).onTabClick(key)
                }
            }
            val instance = AppInfo.getInstatnce()
            // Long press is wired only in debuggable builds or on the local_test channel;
            // returning true consumes the event, so no click follows.
            if (instance.isApkDebuggable() || "local_test" == AppInfo.getInstatnce().channel) {
                value.setOnLongClickListener {
                    activity?.let { activity ->
                        ScrollSwitchViewModel.get(activity).onTabLongClick(key)
                    }
                    true
                }
            }
            mTabRootView.addView(value)
        }
    }

    /**
     * Integer division drops the remainder, e.g. 1081 / 3 = 360, leaving 1 px of the row unused.
     */
    private fun calcTabWidth(tabSize: Int): Int {
        return DimensionUtils.getScreenWidth(context) / tabSize
    }

    /**
     * Starts the tab's refresh animation; unknown tags are ignored.
     */
    fun playTabShow(tab: String) {
        val tabView = tabs[tab]
        if (tabView != null) {
            tabView.startRefreshing()
        }
    }

    /**
     * Stops the tab's refresh animation; unknown tags are ignored.
     */
    fun playTabHide(tab: String) {
        val tabView = tabs[tab]
        if (tabView != null) {
            tabView.stopRefreshing()
        }
    }


    /**
     * Example: ("TEEN_TAB_PROFILE", "TEEN_TAB_HOME") calls select(true) on profile and deselect on
     * home, then switches the bar to the BGReverse background and TextPrimary text.
     */
    fun onTabSelected(tab: String?, lastSelectedTab: String?) {
        // Deferred through the view's post, so the tab state changes after this call returns.
        post {
            val safeTab = tab ?: return@post
            // TEEN_TAB_PUBLISH is not in tabs, and returning here also leaves the bar colors
            // unchanged.
            if (TextUtils.equals(safeTab, "TEEN_TAB_PUBLISH")) return@post
            val tabView = tabs[safeTab]
            // The flag is false only when there is no previous tab, as on the first selection.
            tabView?.select(lastSelectedTab != null)

            // Re-selecting the current tab skips deselect, so the tab is not cleared right after
            // select.
            if (safeTab != lastSelectedTab) {
                lastSelectedTab?.let { tabs[it] }?.deselect()
            }

            updateBackground(safeTab)
            updateTextColors(safeTab)
        }

    }

    /**
     * Home gives ConstTextInverse text and white icons; any other tab gives TextPrimary for both.
     */
    private fun updateTextColors(curTab: String) {
        var isDark = !isNotHomeTab(curTab)
        var textColor = if (isDark) R.color.ConstTextInverse else R.color.TextPrimary
        // The first matching type branch wins, so a view of more than one of these types is styled
        // only by the earliest branch.
        tabs.forEach { (_, value) ->
            when (value) {
                is TabRefreshAnimator -> {

                    value.setTextColor(ContextCompat.getColor(context, textColor))
                    tintIcon(value.refreshTab, isDark)
                }
                is AnimatedTabView -> {

                    value.setTextColor(ContextCompat.getColor(context, textColor))
                    tintIcon(value.getRefreshTab(), isDark)
                }
                is AnimIconTab -> {

                    value.setTextColor(ContextCompat.getColor(context, textColor))
                    // An AnimIconTab also swaps its icon between the dark and light maps, keyed by
                    // its tabType.
                    value.setIconResId(
                        if (isDark) {
                            tabIconsDark
                        } else {
                            tabIconsLight
                        }[value.tabType]
                    )
                    tintIcon(value.tabRefresh, isDark)
                }
            }

        }
    }


    /**
     * Only TEEN_TAB_HOME gets the dark DarkTabBarBg; every other tab uses BGReverse.
     */
    private fun updateBackground(curTab: String) {
        //控制顶部分割线颜色
        val bgColorId =
            R.color.ConstBGInverse
        val topBgColorId = R.color.Transparent
        val isDark: Boolean
        val backgroundId: Int
        val dividerBgId: Int
        if (TextUtils.equals(curTab, "TEEN_TAB_HOME")) {
            backgroundId = R.color.DarkTabBarBg
            dividerBgId = R.color.BottomTabDivider
            isDark = true
        } else {
            backgroundId = R.color.BGReverse
            dividerBgId = R.color.BottomTabDivider
            isDark = false
        }
        // Dot images are reset on every call, even when the background below stays the same.
        setImageBorderColor(isDark)
        // Skips repainting when the background id is unchanged, e.g. moving from discovery to
        // profile, which both use BGReverse.
        if (backgroundId != bgColor) {
            mDivider.setBackgroundColor(ContextCompat.getColor(context, dividerBgId))
            setBackgroundColor(
                ContextCompat.getColor(
                    context, backgroundId
                )
            )
            bgColor = backgroundId
        }
    }

    /**
     * Does nothing unless the tab stored under TAB_NAME_TAB2 is an AnimatedTabView; both of its
     * dot images get the plain drawable when isDark, else the white one.
     */
    private fun setImageBorderColor(isDark: Boolean) {
        val tab: AnimatedTabView? = tabs["TAB_NAME_TAB2"] as? AnimatedTabView
        if (tab != null) {
            val tabDot =
                tab.findViewById<ImageView>(R.id.tab_dot)
            val tabDotTxt =
                tab.findViewById<ImageView>(R.id.tab_dot_text)
            if (isDark) {
                tabDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.teen_homepage_main_bottom_tab_dot
                    )
                )
                tabDotTxt.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.teen_homepage_main_bottom_tab_dot
                    )
                )
            } else {
                tabDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.teen_homepage_main_bottom_tab_dot_white
                    )
                )
                tabDotTxt.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.teen_homepage_main_bottom_tab_dot_white
                    )
                )
            }
        }
    }


    private fun isNotHomeTab(curTab: String) = !TextUtils.equals(curTab, "TEEN_TAB_HOME")

    /**
     * A null view, or a view without a drawable, is left untouched.
     */
    private fun tintIcon(refreshTab: ImageView?, isDark: Boolean) {
        if (refreshTab == null) {
            return
        }
        // Holds a resolved color int: WHITE directly, or TextPrimary looked up in the view's
        // context.
        val tintColorRes =
            if (isDark) Color.WHITE
            else ContextCompat.getColor(refreshTab.context, R.color.TextPrimary)
        val drawable: Drawable? = refreshTab.drawable
        if (drawable != null) {
            // mutate() gives the wrapped drawable its own state, so the tint does not spread to
            // other views that share the same drawable resource.
            val mutableDrawable: Drawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(mutableDrawable, tintColorRes)
            refreshTab.setImageDrawable(mutableDrawable)
        }
    }


}
