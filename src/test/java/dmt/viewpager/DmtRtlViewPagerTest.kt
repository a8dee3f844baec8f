/*
 * Checks that DmtRtlViewPager, in a right-to-left layout, puts page 0 at the current scroll and
 * later pages further left. It also checks that page-change listeners get adapter positions. Four
 * plain views are served by a PagerAdapter that adds and removes them directly. The main looper is
 * idled after each change so that layout and listener calls run before the asserts.
 */
package dmt.viewpager

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DmtRtlViewPagerTest {

    @Test
    fun rightToLeftLaysThePagesOutLeftwardAndListenersSeeTheAdaptersPositions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pages = List(4) { View(activity) }
        val pager = DmtRtlViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        // An app that supports right-to-left layouts, in a right-to-left locale.
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        // Android resolves a right-to-left direction only for apps flagged FLAG_SUPPORTS_RTL,
        // hence the flag set above. Both are set before the pager is attached.
        pager.layoutDirection = View.LAYOUT_DIRECTION_RTL
        val selected = ArrayList<Int>()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        activity.setContentView(pager)
        shadowOf(Looper.getMainLooper()).idle()

        // The first page shows, and the second lies to its left.
        assertEquals(0, pager.currentItem)
        assertEquals(pages[0].left, pager.scrollX)
        // Each following page sits one pager width further left, so page 1 ends where page 0
        // begins.
        assertEquals(pages[0].left - pager.width, pages[1].left)

        // Passing false skips the smooth scroll, so the pager jumps and exactly one
        // onPageSelected(1) is expected.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), selected)
        assertEquals(1, pager.currentItem)
        // The scroll now equals page 1's left edge, which lies one width to the left of page 0.
        assertEquals(pages[1].left, pager.scrollX)
    }
}
