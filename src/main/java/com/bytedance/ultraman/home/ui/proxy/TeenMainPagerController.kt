/*
 * Builds the main ViewPager and keeps it in step with the ScrollSwitchViewModel obtained for the
 * activity. createView inflates the layout, and bind must run after that view is in the activity,
 * because the pager is looked up through the activity. Pager events flow into the model: scroll
 * state, offsets, the selected page and related tracking. Changes flow back through a switch
 * listener and LiveData observers, which move the pager, toggle scrolling, show pages and pass an
 * Aweme to the profile page.
 */
package com.bytedance.ultraman.home.ui.proxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.ui.fragment.TeenMainPageFragment
import com.bytedance.ultraman.home.ui.widget.SwitchFragmentPagerAdapter
import com.bytedance.ultraman.home.ui.widget.TeenMainScrollableViewPager
import com.bytedance.ultraman.i_home.PageInfo
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchListener
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.i_profile.ProfileListener
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.mivezo.i_profile.tracker.OthersHomepageTracker
import com.bytedance.mivezo.utils.a.EventTracker

class TeenMainPagerController {
    /**
     * This stays null until bind finds it. Every use is a safe call, so calls made before that do
     * nothing.
     */
    private var viewPager: TeenMainScrollableViewPager? = null
    private var pagerAdapter: SwitchFragmentPagerAdapter? = null
    private var scrollSource: String = "slide"


    /**
     * attachToRoot is false, so the caller must add the returned view itself before calling bind.
     */
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.teen_homepage_activity_main, container,
                false)
    }

    /**
     * The order matters: initViewPager assigns viewPager and pagerAdapter, and the listener and
     * observers registered in observeViewModel use both.
     */
    fun bind(activity: FragmentActivity) {
        initViewPager(activity)
        observeViewModel(activity)
    }

    private fun initViewPager(activity: FragmentActivity) {
        // The view is looked up in the activity, not in the inflated view, so this is null unless
        // the createView layout is already attached.
        viewPager = activity.findViewById(
                R.id.viewPager)
        val pagerAdapterBuilder = SwitchFragmentPagerAdapter.Builder()
        // The feed page is always added first. The profile page is added only when the profile
        // service supplies a class, so the adapter starts with one or two pages.
        pagerAdapterBuilder.add(TeenMainPageFragment::class.java, "teen_page_feed")
        ProfileServiceProxy.provideUserProfileFragmentClass()?.let {
            pagerAdapterBuilder.add(it, "teen_page_profile", 1, 1f)
        }
        // This callback copies the adapter's page list into the model, which lets name-based
        // lookups such as tabNameAt and isCurrentPage work.
        pagerAdapterBuilder.setPageListener(FragmentListCallback(activity))
        pagerAdapter = pagerAdapterBuilder.build(activity.supportFragmentManager)
        // With at most two pages here, a limit of 3 keeps every page alive instead of destroying
        // it when it goes offscreen.
        viewPager?.offscreenPageLimit = 3
        viewPager?.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged()
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
                ScrollSwitchViewModel.get(activity).onScrollStateChanged(p0)
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                val switchViewModel = ScrollSwitchViewModel.get(activity)
                // Scroll offsets reach the model only when the page at index 1 is named
                // teen_page_setting; otherwise they are dropped.
                if (switchViewModel.tabNameAt(1) == "teen_page_setting") {
                    switchViewModel.onPageScrolled(p0, p1, p2)
                }
            }

            override fun onPageSelected(p0: Int) {
                ScrollSwitchViewModel.get(activity).selectPage(p0)
                if (ScrollSwitchViewModel.get(activity).isCurrentPage("teen_page_setting")) {
                    scrollSource = "slide"
                } else if (ScrollSwitchViewModel.get(activity).isCurrentPage("teen_page_feed")) {
                    // The feed show event and the others_homepage mark are recorded only when the
                    // feed is at index 0.
                    if (p0 == 0) {
                        EventTracker.onEvent("teen_homepage_hot_page_show")
                        EventTracker.markEnter("others_homepage", "slide")
                    }
                } else if (ScrollSwitchViewModel.get(activity).isCurrentPage("teen_page_profile")) {
                    if (p0 == 1) {
                        // consumeSkip gates the profile-entry log. If the model's current data is
                        // not an Aweme, the safe cast passes null instead.
                        if (EventTracker.consumeSkip()) {
                            val aweme = ScrollSwitchViewModel.get(activity).currentData() as? Aweme
                            OthersHomepageTracker.logEnterHomepage("homepage_hot", "slide", aweme, null)
                        }
                    }
                }
            }
        })
    }

    private fun observeViewModel(activity: FragmentActivity) {
        val scrollSwitch = ScrollSwitchViewModel.get(activity)
        // This listener lets the model drive the pager. While viewPager is null every call does
        // nothing, and currentItem reports 0.
        scrollSwitch.setSwitchListener(object : ScrollSwitchListener {
            override fun selectItem(index: Int) {
                viewPager?.currentItem = index
            }

            override fun selectItem(index: Int, smooth: Boolean) {
                viewPager?.setCurrentItem(index, smooth)
            }

            override fun currentItem(): Int {
                return viewPager?.currentItem ?: 0
            }

        })
        scrollSwitch.initTab("teen_page_feed", true)
        // Bottom-tab names that arrive here are mapped to pager pages by TabSyncObserver.
        scrollSwitch.observeTabSync(activity, TabSyncObserver<Any?>(scrollSwitch))
        scrollSwitch.observeScrollEnabled(activity, Observer {
            // A null value disables pager scrolling.
            viewPager?.scrollEnabled = it ?: false
        })
        scrollSwitch.observeTabName(activity, Observer {
            // The unchecked cast throws if the tab name emitted is null or not a String.
            pagerAdapter?.showPage(it as String)
        })
        // Null or non-Aweme values are ignored. Otherwise the Aweme goes to the profile page, but
        // only if that fragment exists and implements ProfileListener.
        scrollSwitch.observeAweme(activity, Observer {
            val aweme = (it as? Aweme)
            if (aweme != null) {
                val fragment = pagerAdapter?.getFragment("teen_page_profile")
                if (fragment is ProfileListener) {
                    fragment.onEnterAweme(aweme)
                }
            }
        })
    }


    /** Moves the pager to the page that belongs to the selected bottom tab. */
    private class TabSyncObserver<T>(private val model: ScrollSwitchViewModel) : Observer<T> {
        /**
         * The unchecked cast throws on a null or non-String value.
         */
        override fun onChanged(it: T) {
            syncTab(it as String)
        }

        /**
         * The home tab switches the pager to the profile page, and the profile tab switches it to
         * the settings page. Any other name, such as TAB_NAME_TAB2, leaves the pager where it is.
         */
        fun syncTab(tabName: String) {
            if (tabName == "TEEN_TAB_HOME") {
                model.switchTab("teen_page_profile")
            } else if (tabName == "TEEN_TAB_PROFILE") {
                model.switchTab("teen_page_setting")
            }
        }
    }

    /**
     * Only the page-list callback acts here; selection changes and fragment-map changes are
     * ignored.
     */
    private class FragmentListCallback(private val activity: FragmentActivity) : SwitchFragmentPagerAdapter.PageListener {
        override fun onPagesChanged(pages: MutableList<PageInfo>?) {
            // A null list is skipped, so the model keeps its previous pages.
            if (pages != null) {
                ScrollSwitchViewModel.get(activity).setPages(pages)
            }
        }

        override fun onPageSelected(index: Int) {

        }

        override fun onFragmentsChanged(fragments: HashMap<Int, Fragment>?) {

        }

    }
}
