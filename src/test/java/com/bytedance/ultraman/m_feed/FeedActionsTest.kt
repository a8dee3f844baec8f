/*
 * Loads the recommend feed through the presenter into a host fragment's view model, picks a video
 * the user has not liked, and binds it to an inflated like widget. Before the taps, the Rx IO and
 * main schedulers are swapped for trampoline, so the like request and its answer run inside
 * performClick. That lets the assertions read the video's digg flag, its count and the count text
 * right after each tap. tearDown resets both hooks.
 */
package com.bytedance.ultraman.m_feed

import android.view.LayoutInflater
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.feedwidget.TeenDiggWidget
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_feed.FeedTestSupport.hostFragment
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The actions on a feed video: the like button. */
@RunWith(RobolectricTestRunner::class)
class FeedActionsTest {

    @Before
    fun setUp() = FeedTestSupport.useServer()

    @After
    fun tearDown() {
        // Resets the scheduler hooks so trampoline does not carry over into later tests in the
        // same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun likeButtonLikesAtOnceTellsTheServerAndUnlikesOnTheSecondTap() {
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        TeenFeedPresenter(fragment).refresh()
        waitFor { vm.refreshState().value == 0 }
        // A userDigg of 1 means liked; first throws if every loaded video is already liked.
        val aweme = vm.awemeList().value!!.first { it.userDigg != 1 }
        // With no statistics block the baseline is 0, so the first tap then expects a count of 1.
        val before = aweme.statistics?.diggCount ?: 0L

        // The like request runs in place so its answer is seen at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With both hooks set, work scheduled on IO or main runs on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.teen_feed_widget_digg, null)
        val digg = TeenDiggWidget.DiggView(view)
        digg.bindState(WidgetState().apply { this.aweme = aweme })

        view.performClick()
        assertEquals(1, aweme.userDigg)
        assertEquals(before + 1, aweme.statistics!!.diggCount)
        assertEquals((before + 1).toString(),
            view.findViewById<android.widget.TextView>(R.id.teen_widget_digg_count).text.toString())

        // The second tap brings both the flag and the count back to their values from before the
        // first tap.
        view.performClick()
        assertEquals(0, aweme.userDigg)
        assertEquals(before, aweme.statistics!!.diggCount)
    }
}
