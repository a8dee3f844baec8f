package com.bytedance.ultraman.m_feed

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.ui.widget.VerticalViewPager
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.bytedance.ultraman.m_feed.ui.TeenRecommendFeedFragment
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The feed screens started in an activity, on the backend replacement's data. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {

    @Before
    fun setUp() {
        FeedTestSupport.useServer()
        FeedTestSupport.stubProfileServiceIfMissing()
    }

    private fun start(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "feed").commitNow()
        return activity
    }

    /** Lets the player's clock run until [done] holds. */
    private fun playUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun recommendFeedListsTheServersVideosAndPlaysTheFirst() {
        val fragment = TeenRecommendFeedFragment()
        start(fragment)
        val playVm = TeenVideoPlayVM.of(fragment)
        val played = mutableListOf<String>()
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onPlaying(sourceId: String?) {
                sourceId?.let { played.add(it) }
            }
        })
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)

        // Shown the first time: the first page of /ky/app/v1/feed/, one video per pager page.
        waitFor { (pager.adapter?.count ?: 0) > 0 && playVm.currentAweme.value != null }
        assertEquals(6, pager.adapter!!.count)
        val first = playVm.currentAweme.value!!
        assertEquals(0, pager.currentItem)

        // The page's player gets the video on screen and plays it.
        playUntil { played.isNotEmpty() }
        assertTrue(played.contains(first.video!!.videoId))
    }
}
