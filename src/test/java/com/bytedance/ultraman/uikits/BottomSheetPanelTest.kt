/*
 * Shows a BottomSheetPanelFragment in a freshly built AppCompatActivity and checks its dialog, the
 * BottomSheetBehavior states it passes through, its state listener and the state store it shares
 * with the activity. Every test shows the panel under the tag "panel" and then runs the main
 * looper before asserting, because the dialog's opening, sliding and closing happen in posted work
 * and animations. The sheet is moved by setting the behavior's state directly rather than by
 * touches. statesSeenIn has to be called before the panel is shown so that the first posted state
 * is recorded.
 */
package com.bytedance.ultraman.uikits

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetConfigure
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetPanelDialog
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetPanelFragment
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetPanelStateViewModel
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.BottomSheetState
import com.ss.android.ugc.aweme.base.widget.bottomsheet.core.obtainStateStore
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
    /**
     * Moves the main looper's clock forward two seconds and runs everything due in that span, so
     * sheet animations and the dismissal that follows them have finished by the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun panelHostsItsChildAndDismissSlidesItOutBeforeClosing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = BottomSheetPanelFragment()
        panel.show(activity.supportFragmentManager, "panel")
        idle()
        val events = mutableListOf<String>()
        // The listener is attached only after the panel has opened, so whatever fired during
        // opening is not in events and the test looks only at what the dismissal reports.
        panel.setStateChangeListener(object : BottomSheetStateListener {
            override fun onDismissed(reason: String) { events += "dismissed" }
            override fun onHidden() { events += "hidden" }
            override fun onExpanded() { events += "expanded" }
            override fun onShown() { events += "shown" }
        })
        val dialog = panel.dialog as BottomSheetPanelDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<android.view.View>(R.id.child_container) != null)

        // The dismissal is expected to slide the sheet out first: after idling, the behavior must
        // rest at STATE_HIDDEN and the dialog must no longer be showing.
        panel.dismiss()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, dialog.getBehavior()!!.state)
        assertFalse(dialog.isShowing)
        assertTrue(events.contains("dismissed"))
    }

    @Test
    fun aPanelThatMayNotBeCancelledStaysOnScreenWhenDraggedDown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = BottomSheetPanelFragment()
        panel.arguments = Bundle().apply {
            putSerializable("extra_key_configure", BottomSheetConfigure(dismissWithAction = false))
        }
        // Set before show, together with the configure above; the test then checks that a move to
        // STATE_COLLAPSED leaves the dialog open.
        panel.isCancelable = false
        panel.show(activity.supportFragmentManager, "panel")
        idle()
        val dialog = panel.dialog as BottomSheetPanelDialog
        val behavior = dialog.getBehavior()!!
        // Expanding first and then collapsing stands in for a downward drag from the fully open
        // sheet.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        idle()
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        idle()
        assertTrue(dialog.isShowing)
        // It rests at its peek height, not below the screen.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet_content)!!
        assertTrue(sheet.top < (sheet.parent as View).height)
    }

    private fun statesSeenIn(activity: AppCompatActivity): List<BottomSheetState> {
        val seen = mutableListOf<BottomSheetState>()
        (obtainStateStore(activity) as BottomSheetPanelStateViewModel).state.observe(activity) { seen += it.second }
        return seen
    }

    @Test
    fun theActivitysComponentsSeeThePanelShownAndDismissed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val seen = statesSeenIn(activity)
        val panel = BottomSheetPanelFragment()
        panel.show(activity.supportFragmentManager, "panel")
        idle()
        assertEquals(BottomSheetState.STATE_SHOW, seen.first())
        panel.dismiss()
        idle()
        assertEquals(BottomSheetState.STATE_DISMISS, seen.last())
    }

    @Test
    fun aPanelOpenedAtItsPeekAndThenExpandedPostsCollapseThenExpand() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val seen = statesSeenIn(activity)
        val panel = BottomSheetPanelFragment()
        // With this configure the panel is expected to post STATE_COLLAPSE after showing, and
        // STATE_EXPAND once its behavior is set to expanded.
        panel.arguments = Bundle().apply { putSerializable("extra_key_configure", BottomSheetConfigure(mode = 2)) }
        panel.show(activity.supportFragmentManager, "panel")
        idle()
        assertEquals(BottomSheetState.STATE_COLLAPSE, seen.last())
        (panel.dialog as BottomSheetPanelDialog).getBehavior()!!.state = BottomSheetBehavior.STATE_EXPANDED
        idle()
        assertEquals(BottomSheetState.STATE_EXPAND, seen.last())
    }
}
