/*
 * Checks DampScrollableLayout's scroll limits on a frame built in code. The frame gets two
 * children, has onFinishInflate run by reflection as if it were inflated, and is measured and laid
 * out at 1080×1000. Upward scrolling is capped at maxY (600 header − 100 kept = 500) or at
 * maxScrollHeight when that is set. Pulling down past the top is damped and bounded by minY.
 */
package com.bytedance.ultraman.m_profile.ui

import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile pages' scrolling frame: how far it lets the header go up and the page down. */
@RunWith(RobolectricTestRunner::class)
class DampScrollableLayoutTest {

    /** A 600px header over a list, in a 1000px high frame, with 100px of the header kept. */
    private fun layout(): DampScrollableLayout {
        val context = RuntimeEnvironment.getApplication()
        val frame = DampScrollableLayout(context)
        frame.addView(View(context), LinearLayout.LayoutParams(-1, 600))
        frame.addView(View(context), LinearLayout.LayoutParams(-1, -1))
        frame.onFinishInflateForTest()
        frame.tabsMarginTop = 100
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 1080, 1000)
        return frame
    }

    private fun DampScrollableLayout.onFinishInflateForTest() {
        // onFinishInflate is protected on View. It is looked up on View and invoked on the frame,
        // so the frame's own override runs.
        val method = android.view.View::class.java.getDeclaredMethod("onFinishInflate")
        method.isAccessible = true
        method.invoke(this)
    }

    @Test
    fun headerScrollsUpToTheKeptTabsAndNoFurtherThanTheContentAllows() {
        val frame = layout()
        // 600 px header minus the 100 px kept gives 500.
        assertEquals(500, frame.maxY)
        frame.scrollTo(0, 800)
        assertEquals(500, frame.scrollY)
        frame.maxScrollHeight = 300
        frame.scrollTo(0, 800)
        assertEquals(300, frame.scrollY)
        // canScrollUp set to false afterwards keeps the frame at 0 for any upward scroll.
        frame.reset()
        frame.canScrollUp = false
        frame.scrollTo(0, 200)
        assertEquals(0, frame.scrollY)
    }

    @Test
    fun pullingDownPastTheTopIsDampedAndBoundedAndTheTopComesBack() {
        val frame = layout()
        frame.minY = -300
        frame.scrollBy(0, -200)
        // A pull of 200 past the top moves only 100, half the distance.
        assertEquals(-100, frame.scrollY)
        frame.scrollBy(0, -1000)
        // A further long pull stops at minY, -300.
        assertEquals(-300, frame.scrollY)
        frame.scrollToTop(false)
        assertEquals(0, frame.scrollY)
    }
}
