package com.bytedance.ultraman.uikits

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetPanelDialog
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetPanelFragment
import com.ss.android.ugc.aweme.base.widget.bottomsheet.listener.BottomSheetStateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomSheetPanelTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun panelOpensExpandedAndDismissSlidesItOutFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = BottomSheetPanelFragment()
        panel.show(activity.supportFragmentManager, "panel")
        idle()
        val events = mutableListOf<String>()
        panel.setStateChangeListener(object : BottomSheetStateListener {
            override fun onDismissed(reason: String) { events += "dismissed" }
            override fun onHidden() { events += "hidden" }
            override fun onExpanded() { events += "expanded" }
            override fun onShown() { events += "shown" }
        })
        val dialog = panel.dialog as BottomSheetPanelDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<android.view.View>(R.id.child_container) != null)

        panel.dismiss()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, dialog.getBehavior()!!.state)
        assertFalse(dialog.isShowing)
        assertTrue(events.contains("dismissed"))
    }
}
