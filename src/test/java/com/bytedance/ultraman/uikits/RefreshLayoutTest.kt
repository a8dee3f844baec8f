/*
 * Runs a SmartRefreshLayout with the discovery LottieHeader through one refresh cycle. autoRefresh
 * starts it and the listener fires once; a second start is refused while the first runs;
 * finishRefresh returns the layout to rest. The layout is given one content child and an exact 480
 * by 800 size before any refresh starts.
 */
package com.bytedance.ultraman.uikits

import android.os.Looper
import android.view.View
import com.bytedance.ultraman.m_discovery.widget.LottieHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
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
     * Advances the clock by one second so that delayed work, such as the header's scroll
     * animation, finishes.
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
        // A negative scrollY means the content has moved down to reveal the header.
        assertTrue(layout.scrollY < 0)
        // A second start while one runs is refused.
        assertFalse(layout.autoRefresh())

        layout.finishRefresh()
        idle()
        assertEquals(RefreshState.None, layout.state)
        assertEquals(0, layout.scrollY)
        // Finishing is not expected to trigger the listener again.
        assertEquals(1, refreshes)
    }
}
