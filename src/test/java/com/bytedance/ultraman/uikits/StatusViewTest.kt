/*
 * Checks DmtStatusView switching among loading, empty and error views supplied through its
 * Builder. setUp gives each test a fresh status view with three plain TextViews. shown() lists
 * which of them are visible, so each assert states exactly which single view a state shows.
 * Further tests cover the network-error fallback, the auto-show flag and a null builder.
 */
package com.bytedance.ultraman.uikits

import android.view.View
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var statusView: DmtStatusView
    private lateinit var loading: View
    private lateinit var empty: View
    private lateinit var error: View

    @Before
    fun setUp() {
        statusView = DmtStatusView(context)
        loading = TextView(context)
        empty = TextView(context)
        error = TextView(context)
        statusView.setBuilder(DmtStatusView.Builder(context).setLoadingView(loading).setEmptyView(empty).setErrorView(error))
    }

    /**
     * Keeps the order loading, empty, error, so an assert can compare against a one-item list.
     */
    private fun shown() = listOf(loading, empty, error).filter { it.visibility == View.VISIBLE }

    @Test
    fun eachStateShowsOnlyItsViewAndResetHidesTheContainer() {
        statusView.showLoading()
        assertEquals(listOf(loading), shown())
        assertEquals(View.VISIBLE, statusView.visibility)
        statusView.showEmpty()
        assertEquals(listOf(empty), shown())
        statusView.showError(true)
        assertEquals(listOf(error), shown())

        // reset is expected to hide every state view and the container itself, and to report no
        // status showing.
        statusView.reset()
        assertTrue(shown().isEmpty())
        assertEquals(View.GONE, statusView.visibility)
        assertFalse(statusView.isShowingStatus)
    }

    @Test
    fun networkErrorFallsBackToTheErrorViewAndRetryClickReachesTheCaller() {
        var retried = 0
        error.setOnClickListener { retried++; statusView.showLoading() }
        // No network-error view was given to the builder, so the error view is expected to show
        // instead.
        statusView.showNetworkError()
        assertEquals(listOf(error), shown())
        // The retry click is handled by the caller's listener, which here switches straight to
        // loading.
        error.performClick()
        assertEquals(1, retried)
        assertTrue(statusView.isLoading)
    }

    @Test
    fun withoutAutoShowAStateStillShowsTheContainerAndResetKeepsIt() {
        // The container is hidden by hand with auto-show off, to show that a state still makes it
        // visible.
        statusView.setAutoShow(false)
        statusView.visibility = View.GONE
        statusView.showEmpty()
        assertEquals(View.VISIBLE, statusView.visibility)
        assertEquals(listOf(empty), shown())
        // Without auto-show, reset is expected to leave the container visible.
        statusView.reset()
        assertEquals(View.VISIBLE, statusView.visibility)
    }

    @Test
    fun aNullBuilderLeavesNothingToShow() {
        // With no builder there are no state views to add, so showLoading leaves the container
        // empty.
        statusView.setBuilder(null)
        statusView.showLoading()
        assertEquals(0, statusView.childCount)
    }
}
