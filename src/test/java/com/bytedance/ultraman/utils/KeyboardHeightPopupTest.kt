/*
 * Checks that KeyboardHeightPopup turns changes of the window's visible frame into keyboard
 * heights for its listeners. A shadowed View reports a frame whose bottom the test sets. Each
 * global layout on the popup's resize container makes the popup compare that frame with the one it
 * saw before. The popup must be shown and the main looper idled before the container is looked up
 * and layouts are dispatched.
 */
package com.bytedance.ultraman.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KeyboardHeightPopupTest.ShadowVisibleFrame::class])
class KeyboardHeightPopupTest {

    /** The window's visible frame, which the soft keyboard shortens from the bottom. */
    @Implements(View::class)
    class ShadowVisibleFrame : ShadowView() {
        @Implementation
        override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 1080, bottom)

        companion object {
            // Shared by all shadowed views; the starting value 2000 matches the closed-keyboard
            // baseline.
            var bottom = 2000
        }
    }

    @Test
    fun theFrameShrinkingByTheKeyboardIsReportedAsItsHeight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heights = ArrayList<Int>()
        val popup = KeyboardHeightPopup(activity)
        popup.addListener(object : KeyboardHeightPopup.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) { heights += height }
        })
        popup.show()
        // Runs the work that show() posted before the test looks up the container and drives its
        // layouts.
        shadowOf(Looper.getMainLooper()).idle()
        val container = popup.contentView.findViewById<View>(R.id.detail_keyboard_resize_container)
        fun layoutWithFrameBottom(bottom: Int) {
            ShadowVisibleFrame.bottom = bottom
            container.viewTreeObserver.dispatchOnGlobalLayout()
        }
        // The first layout is the closed-keyboard baseline and reports nothing.
        layoutWithFrameBottom(2000)
        // The frame shrinks from 2000 to 1200, so the popup reports a height of 2000 - 1200 = 800.
        layoutWithFrameBottom(1200)
        // An unchanged frame reports nothing, so the list holds no second 800.
        layoutWithFrameBottom(1200)
        // The frame returns to 2000, which reports 0 because the keyboard is closed.
        layoutWithFrameBottom(2000)
        assertEquals(listOf(800, 0), heights)
        popup.hide()
    }
}
