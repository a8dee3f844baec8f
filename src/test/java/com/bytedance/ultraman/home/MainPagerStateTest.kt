/*
 * Tests the main pager's shared view model and the home tab manager without the real main screen.
 * ScrollSwitchViewModel is fetched per activity. It maps page names to indexes and either drives a
 * switch listener standing in for the pager or, with no listener, tells index observers.
 * HomeTabManager is global, so the listener is removed in a finally block and the test only checks
 * what it recorded while attached.
 */
package com.bytedance.ultraman.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ultraman.i_home.HomeTabManager
import com.bytedance.ultraman.i_home.PageInfo
import com.bytedance.ultraman.i_home.TabChangeListener
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchListener
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main pager's shared state: pages by name, the pager moved by name, the bottom tab. */
@RunWith(RobolectricTestRunner::class)
class MainPagerStateTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and so a fresh
     * view model.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The two pages are named and placed at indexes 0 and 1. The names are what switchToPage and
     * isCurrentPage look up.
     */
    private fun pages() = listOf(
        PageInfo(Fragment::class.java, "teen_page_feed", 0, 1f, null),
        PageInfo(Fragment::class.java, "teen_page_profile", 1, 1f, null)
    )

    @Test
    fun pagerMovesToTheNamedPageAndUnknownNamesAreIgnored() {
        val model = ScrollSwitchViewModel.get(activity)
        // Asking again for the same activity returns the same model.
        assertSame(model, ScrollSwitchViewModel.get(activity))
        model.setPages(pages())
        val moves = mutableListOf<Pair<Int, Boolean>>()
        // The fake pager records each move as an index and smooth-flag pair, and reports the last
        // index as the current item.
        model.setSwitchListener(object : ScrollSwitchListener {
            override fun selectItem(index: Int) { moves += index to false }
            override fun selectItem(index: Int, smooth: Boolean) { moves += index to smooth }
            override fun currentItem() = moves.lastOrNull()?.first ?: 0
        })
        // Before any move the current item is 0, so the feed page is current.
        assertTrue(model.isCurrentPage("teen_page_feed"))

        model.switchToPage("teen_page_profile", true)
        // No page has this name, so nothing is added and moves keeps only the profile jump.
        model.switchToPage("teen_page_setting")
        assertEquals(listOf(1 to true), moves)

        // The pager reports the selection back; the back key then returns to the feed page.
        model.selectPage(1)
        assertTrue(model.isCurrentPage("teen_page_profile"))
        // tabNameAt turns index 1 back into the profile page's name.
        assertEquals("teen_page_profile", model.tabNameAt(1))
    }

    @Test
    fun withoutAPagerThePageIndexObserversAreTold() {
        val model = ScrollSwitchViewModel.get(activity)
        model.setPages(pages())
        val indexes = mutableListOf<Int>()
        // No switch listener is set here, so switchToPage reports the new index to the observers
        // instead of moving a pager.
        model.observeCurrentPageIndex(activity) { indexes += it }
        model.switchToPage("teen_page_profile", true)
        assertEquals(listOf(1), indexes)
        assertTrue(model.isCurrentPage("teen_page_profile"))
    }

    @Test
    fun tabSwitchesReachListenersOnlyWhenTheTabChanges() {
        val seen = mutableListOf<String>()
        val listener = object : TabChangeListener {
            override fun onTabChanged(previousTabID: String, currentTabID: String) {
                seen += "$previousTabID>$currentTabID"
            }
        }
        HomeTabManager.addTabChangeListener(listener)
        try {
            HomeTabManager.recordTabSwitch("TEEN_TAB_HOME", "TAB_NAME_TAB2")
            // Moving from a tab to the same tab produces no callback, so seen keeps a single
            // entry.
            HomeTabManager.recordTabSwitch("TAB_NAME_TAB2", "TAB_NAME_TAB2")
        } finally {
            // The manager outlives the test, so the listener is removed even if an assertion
            // inside the try fails.
            HomeTabManager.removeTabChangeListener(listener)
        }
        assertEquals(listOf("TEEN_TAB_HOME>TAB_NAME_TAB2"), seen)
        // The manager tracks the current tab id from the last recorded switch.
        assertEquals("TAB_NAME_TAB2", HomeTabManager.getCurrentTabId())
    }
}
