/*
 * Drives a slide-back gesture through the activity's SlideFrameLayout. drag lays the frame out at
 * 1000 by 2000, then over 1.6 s sends a down at x 10, a first move to 60, a move to 10 plus the
 * fraction of the width, and an up. A 0.2 drag ends at x 210 and leaves the activity open; a 0.5
 * drag ends at 510 and finishes it.
 */
package com.bytedance.android.gaia.activity.slideback

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlideBackActivityTest {

    class Screen : AbsSlideBackActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(View(this))
        }
    }

    private fun drag(activity: Screen, toFraction: Float) {
        val frame = activity.slideBackHandler as SlideFrameLayout
        // Robolectric does not lay views out by itself, so the frame is given an explicit size for
        // the x values to be measured against.
        frame.layout(0, 0, 1000, 2000)
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, dt: Long) =
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 500f, 0))
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        send(MotionEvent.ACTION_MOVE, 60f, 400)
        send(MotionEvent.ACTION_MOVE, 10f + 1000 * toFraction, 800)
        send(MotionEvent.ACTION_UP, 10f + 1000 * toFraction, 1600)
    }

    @Test
    fun aSlowDragPastTheThresholdFinishesTheScreenAndAShortOneSpringsBack() {
        val short = Robolectric.buildActivity(Screen::class.java).setup().get()
        drag(short, 0.2f)
        assertFalse(short.isFinishing)

        val far = Robolectric.buildActivity(Screen::class.java).setup().get()
        drag(far, 0.5f)
        assertTrue(far.isFinishing)
    }
}
