/*
 * Drives two pull-to-refresh containers with no activity around them, each measured exactly to 480
 * by 800 and laid out by hand. The first runs a SmartRefreshLayout with a LottieHeader through
 * autoRefresh and finishRefresh, idling the looper after each so the header's animations settle.
 * The second feeds a SwipeRefreshLayout a synthetic downward drag over a list scrolled partway and
 * checks that no swipe callback fires.
 */
package com.bytedance.ultraman.uikits

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.bytedance.ultraman.m_discovery.widget.LottieHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RefreshLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper work due within one second of clock time, long enough here for the header
     * to open or close.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun discoverHeaderRefreshesOnceAndClosesWhenFinished() {
        val layout = SmartRefreshLayout(context)
        layout.addView(View(context))
        layout.setRefreshHeader(LottieHeader(context))
        var refreshes = 0
        layout.setOnRefreshListener { refreshes++ }
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 480, 800)

        assertTrue(layout.autoRefresh())
        idle()
        assertEquals(1, refreshes)
        assertEquals(RefreshState.Refreshing, layout.state)
        // A negative scrollY means the layout has pulled its content down to show the header.
        assertTrue(layout.scrollY < 0)
        // A second start while one runs is refused.
        assertFalse(layout.autoRefresh())

        // Closing the header after idling is expected to bring state and scroll back to rest
        // without calling the refresh listener again.
        layout.finishRefresh()
        idle()
        assertEquals(RefreshState.None, layout.state)
        assertEquals(0, layout.scrollY)
        assertEquals(1, refreshes)
    }

    @Test
    fun aDownwardDragOnAListScrolledPartwayReportsNoSwipe() {
        val layout = SwipeRefreshLayout(context)
        // The 4000-pixel child leaves room to scroll the list 1000 pixels inside an 800-pixel
        // layout.
        val list = ScrollView(context).apply { addView(View(context).apply { minimumHeight = 4000 }) }
        layout.addView(list)
        val events = mutableListOf<String>()
        layout.setOnSwipeChangeListener(object : SwipeRefreshLayout.OnSwipeChangeListener {
            override fun onSwipeStart() { events += "start" }
            override fun onSwipeEnd() { events += "end" }
            override fun onSwipeMove(dragDx: Float, dragDy: Float) { events += "move" }
            override fun onSwipeCancel() { events += "cancel" }
            override fun onSwipeFinish() { events += "finish" }
        })
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 480, 800)
        list.scrollTo(0, 1000)

        // A finger goes down at y 100, moves 200 pixels down to 300 and lifts there, all at x 240;
        // since the list is not at its top, the test expects the list to take this drag itself.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 240f, y, 0))
        }

        assertEquals(emptyList<String>(), events)
        // A scrollY below 1000 shows the list scrolled back toward its top.
        assertTrue(list.scrollY < 1000)
    }
}
