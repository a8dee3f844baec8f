/*
 * Checks that DmtTabLayout stays in step with a ViewPager. pager() builds a pager over a minimal
 * adapter whose titles become the tab texts. The pager starts on page 1, so each test can see the
 * tabs pick up the pager's current page. The tests cover sync in both directions, a click listener
 * that takes over selection, and a custom tab layout.
 */
package com.bytedance.ultraman.uikits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.ultraman.uikits.widgets.tablayout.DmtTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Pages are empty views added to and removed from the container; isViewFromObject compares by
     * identity because instantiateItem returns the view itself.
     */
    private fun pager(vararg titles: String) = ViewPager(context).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        // This is set before the tabs are attached, so tab selection 1 has to come from the pager.
        currentItem = 1
    }

    @Test
    fun tabsFollowThePagerBothWays() {
        val pager = pager("Subscribe", "Recommend", "Albums")
        val tabs = DmtTabLayout(context)
        tabs.setupWithViewPager(pager)

        assertEquals(3, tabs.tabCount)
        assertEquals("Recommend", (tabs.getTabViewAt(1) as TextView).text.toString())
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue(tabs.getTabViewAt(1)!!.isSelected)

        // A tab click is expected to select the tab and move the pager with it.
        tabs.getTabViewAt(2)!!.performClick()
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals(2, pager.currentItem)

        // Moving the pager is expected to select the matching tab.
        pager.currentItem = 0
        assertEquals(0, tabs.selectedTabPosition)
        // Changing a tab's text is expected to update its view in place.
        tabs.getTabAt(0)!!.setText("Follow")
        assertEquals("Follow", (tabs.getTabViewAt(0) as TextView).text.toString())
    }

    @Test
    fun clickListenerDecidesWhetherTheTabIsSelected() {
        val pager = pager("A", "B")
        val tabs = DmtTabLayout(context)
        tabs.setupWithViewPager(pager)
        val clicked = mutableListOf<Int>()
        tabs.setOnTabClickListener(object : DmtTabLayout.OnTabClickListener {
            override fun onTabClick(tab: DmtTabLayout.Tab) {
                clicked += tab.position
            }
        })

        // With a click listener set, the click is only reported: the selection and the pager both
        // stay on 1.
        tabs.getTabViewAt(0)!!.performClick()
        assertEquals(listOf(0), clicked)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(1, pager.currentItem)

        // Selecting in code still moves the pager, bypassing the click listener.
        tabs.getTabAt(0)!!.select()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun customTabLayoutGetsTheTitleInItsText1() {
        val tabs = DmtTabLayout(context)
        tabs.setCustomTabViewResId(R.layout.teen_profile_mine_tab_item)
        tabs.setupWithViewPager(pager("Works", "Likes"))
        // The title is expected in the custom view's android.R.id.text1, and tab 1 is selected
        // because the pager starts on page 1.
        val custom = tabs.getTabAt(1)!!.customView!!
        assertEquals("Likes", custom.findViewById<TextView>(android.R.id.text1).text.toString())
        assertTrue(custom.isSelected)
    }
}
