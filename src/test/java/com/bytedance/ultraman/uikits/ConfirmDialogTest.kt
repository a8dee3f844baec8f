/*
 * Builds SimpleConfirmDialog instances over one Robolectric activity and checks how the builder
 * options reach the shown views and the dialog's close path. Each test configures a Builder, shows
 * the dialog and runs the main looper. It then clicks the confirm or cancel ShapeButton, or calls
 * cancel or dismiss directly. The asserts pin three things: the order of the confirm callbacks,
 * the veto an interceptor has over cancel but not over the buttons, and the content area staying
 * hidden unless content is set.
 */
package com.bytedance.ultraman.uikits

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.uikits.shape.ShapeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    /**
     * JUnit creates a fresh test instance for every test method, so each test gets its own
     * activity and dialogs never share a window across tests.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs only the main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmRunsListenerThenCallbackThenCloses() {
        val order = mutableListOf<String>()
        val dialog = SimpleConfirmDialog.Builder(activity)
            .setTitle("Unsubscribe?")
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmListener { order.add("listener") }
            .setConfirmCallback { order.add("callback:" + it.isShowing) }
            .build()
        dialog.show()
        idle()
        assertEquals("Unsubscribe?", dialog.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        val confirm = dialog.findViewById<ShapeButton>(R.id.confirmTextView)!!
        assertEquals("Yes", confirm.text.toString())

        confirm.performClick()
        idle()
        // Expected order: the listener first, then the callback while the dialog is still showing,
        // and only then the dialog closes.
        assertEquals(listOf("listener", "callback:true"), order)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun interceptorHoldsBackCancelButButtonsStillClose() {
        var cancelled = 0
        val dialog = SimpleConfirmDialog.Builder(activity)
            .setCancelText("No")
            .setInterceptor(object : BottomSheetInterceptor {
                // Returning true claims the event, which is expected to stop cancel() from closing
                // the dialog.
                override fun intercept(dialog: BaseBottomSheetDialog) = true
            })
            .setCancelListener { cancelled++ }
            .build()
        dialog.show()
        idle()
        dialog.cancel()
        idle()
        assertTrue(dialog.isShowing)

        // The cancel button is expected to bypass the interceptor: it fires the cancel listener
        // exactly once and closes the dialog.
        dialog.findViewById<ShapeButton>(R.id.cancelTextView)!!.performClick()
        idle()
        assertEquals(1, cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun contentShowsOnlyWhenGivenAndDismissReachesTheSheetListener() {
        var dismissed = 0
        val listener = object : BottomSheetListener {
            override fun onAction(dialog: BaseBottomSheetDialog) {
                dismissed++
            }
        }
        // No content is set, so the scroll area that would hold it is expected to be GONE.
        val plain = SimpleConfirmDialog.Builder(activity).setBottomSheetListener(listener).build()
        plain.show()
        idle()
        assertEquals(View.GONE, plain.findViewById<View>(R.id.scrollView2)!!.visibility)
        // dismiss() is expected to reach the BottomSheetListener's onAction exactly once.
        plain.dismiss()
        idle()
        assertEquals(1, dismissed)

        val withContent = SimpleConfirmDialog.Builder(activity).setDefaultContent("Clear all history").build()
        withContent.show()
        idle()
        assertEquals(View.VISIBLE, withContent.findViewById<View>(R.id.scrollView2)!!.visibility)
        assertEquals("Clear all history", withContent.findViewById<TextView>(R.id.contentTextView)!!.text.toString())
    }
}
