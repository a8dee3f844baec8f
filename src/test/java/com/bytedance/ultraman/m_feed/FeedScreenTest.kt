/*
 * Robolectric tests that start the teen feed screens against a local test backend and then drive
 * the main looper until views, view models, player callbacks or event-log observers reach the
 * expected state. The recommend feed is added to a bare FragmentActivity through start, while the
 * detail feed runs in its own activity on a list view model handed over through
 * FeedViewModelHolder. Polling comes from FeedTestSupport.waitFor and from playUntil, which
 * advances the looper clock in 50 ms steps. Tests that register AppLog observers, toggle
 * TimeLimitLiveData or stop the server undo that in finally blocks, so later tests do not inherit
 * the change.
 */
package com.bytedance.ultraman.m_feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.ui.widget.VerticalViewPager
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import android.content.Intent
import com.bytedance.ultraman.common_feed.quick.viewmodel.FeedViewModelHolder
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter
import com.bytedance.ultraman.m_feed.ui.TeenRecommendFeedFragment
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.activity.TimeLockActivity
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import java.net.URI
import backend.TestBackend
import com.ss.android.ugc.aweme.teen.detailfeed.ui.activity.TeenDetailFeedActivity
import com.ss.android.ugc.aweme.teen.detailfeed.ui.fragment.TeenDetailFeedFragment
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.bytedance.applog.AppLog
import com.bytedance.applog.IEventObserver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import testing.Finger

/** The feed screens started in an activity, on the backend replacement's data. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {

    /**
     * Runs before every test, so both FeedTestSupport calls happen before any screen is started.
     */
    @Before
    fun setUp() {
        FeedTestSupport.useServer()
        FeedTestSupport.stubProfileServiceIfMissing()
    }

    private fun start(fragment: Fragment): FragmentActivity {
        // setup() drives the activity through create, start and resume, and commitNow adds the
        // fragment synchronously, so requireView() works as soon as start returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "feed").commitNow()
        return activity
    }

    /** Lets the player's clock run until [done] holds. */
    private fun playUntil(done: () -> Boolean) {
        // This allows at most 100 steps of 50 ms, which is 5 s of looper time. If done never
        // holds, the method returns quietly and the caller's assertion reports the failure.
        repeat(100) {
            if (done()) return
            // idleFor moves the paused main looper's clock forward and runs every task due by
            // then, which is what lets delayed player and logging callbacks fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun recommendFeedListsTheServersVideosAndPlaysTheFirst() {
        val fragment = TeenRecommendFeedFragment()
        start(fragment)
        val playVm = TeenVideoPlayVM.of(fragment)
        val played = mutableListOf<String>()
        // Records the source id of each onPlaying callback and skips null ids.
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onPlaying(sourceId: String?) {
                sourceId?.let { played.add(it) }
            }
        })
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)

        // Shown the first time: the first page of /ky/app/v1/feed/, one video per pager page.
        waitFor { (pager.adapter?.count ?: 0) > 0 && playVm.currentAweme.value != null }
        // Six pages is the number of videos the backend serves on its first feed page.
        assertEquals(6, pager.adapter!!.count)
        val first = playVm.currentAweme.value!!
        assertEquals(0, pager.currentItem)

        // The page's player gets the video on screen and plays it.
        playUntil { played.isNotEmpty() }
        // The check uses the video's videoId, because that is the id the player reports, not the
        // aweme's aid.
        assertTrue(played.contains(first.video!!.videoId))
    }

    @Test
    fun thePlayOfARecommendedVideoIsReportedToTheEventLog() {
        val reported = mutableListOf<String>()
        val observer = object : IEventObserver {
            // Left empty because only V3 events are inspected.
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) {
                // optString yields an empty string when group_id is missing, so such an event
                // never matches an aid.
                if (event == "video_play") reported.add(params.optString("group_id"))
            }
        }
        AppLog.addEventObserver(observer)
        try {
            val fragment = TeenRecommendFeedFragment()
            start(fragment)
            val playVm = TeenVideoPlayVM.of(fragment)
            waitFor { playVm.currentAweme.value != null }
            // The reported group_id is expected to equal the current aweme's aid.
            playUntil { reported.contains(playVm.currentAweme.value!!.aid) }
            assertTrue(reported.contains(playVm.currentAweme.value!!.aid))
        } finally {
            // The observer is removed in finally so that a failed assertion does not leave it
            // receiving events in later tests.
            AppLog.removeEventObserver(observer)
        }
    }

    @Test
    fun aVideoPausedPartwayReportsThePartPlayedAsItsPercentage() {
        val percentages = mutableListOf<Double>()
        val observer = object : IEventObserver {
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) {
                if (event == "play_time") percentages.add(params.optString("percentage").toDouble())
            }
        }
        AppLog.addEventObserver(observer)
        try {
            val fragment = TeenRecommendFeedFragment()
            start(fragment)
            val playVm = TeenVideoPlayVM.of(fragment)
            var position = 0L
            playVm.proxy.addCompletionListener(object : PlayerEventListener {
                // The first long is read as the playback position in milliseconds, as the 1000
                // threshold below assumes.
                override fun onEventWithTwoLongs(sourceId: String, l1: Long, l2: Long) { position = l1 }
            })
            waitFor { playVm.currentAweme.value != null }
            playUntil { position >= 1000 }
            playVm.playerControl.pause()
            // The pause is what should emit play_time. single() also requires exactly one such
            // event. For example, 1000 ms of a 30 000 ms video gives about 0.033, inside
            // 0.01..0.2.
            playUntil { percentages.isNotEmpty() }
            // About a second of a video of half a minute or more, not the whole of it.
            assertTrue(percentages.toString(), percentages.single() in 0.01..0.2)
        } finally {
            AppLog.removeEventObserver(observer)
        }
    }

    @Test
    fun aTimeLimitReachedEarlyInALongVideoLocksAtOnce() {
        val fragment = TeenRecommendFeedFragment()
        start(fragment)
        val playVm = TeenVideoPlayVM.of(fragment)
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        waitFor { (pager.adapter?.count ?: 0) > 1 && playVm.currentAweme.value != null }
        // The next video is ten minutes long; it has just started when the allowance runs out.
        val next = TeenBaseFeedFragmentVM.of(fragment).awemeList().value!![1]
        // 10 * 60_000 = 600 000 ms, which is the duration the player must report before the lock
        // is triggered.
        next.video!!.duration = 10 * 60_000
        pager.currentItem = 1
        // === checks that the current aweme is the same list object whose duration was changed.
        playUntil { playVm.currentAweme.value === next && playVm.playerControl.getDuration() == 600_000L }
        val app = RuntimeEnvironment.getApplication()
        // The lock page's sound, as the host's player knows it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        try {
            TimeLimitLiveData.updateLive.value = true
            // nextStartedActivity pops started intents in order. The loop discards any other
            // activities until it finds TimeLockActivity or runs out.
            var started = shadowOf(app).nextStartedActivity
            while (started != null && started.component?.className != TimeLockActivity::class.java.name) {
                started = shadowOf(app).nextStartedActivity
            }
            assertEquals(TimeLockActivity::class.java.name, started?.component?.className)
        } finally {
            // Resetting to false keeps the time limit from firing in later tests.
            TimeLimitLiveData.updateLive.value = false
        }
    }

    private fun tap(view: View) = Finger.tap(view)

    @Test
    fun recommendFeedErrorViewSaysWhatFailedAndItsRetryButtonReloads() {
        // This test gets a server of its own, which it can stop and restart.
        val server = TestBackend.use()
        val fragment = TeenRecommendFeedFragment()
        start(fragment)
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val status = fragment.requireView().findViewById<DmtStatusView>(R.id.feed_base_status_view)
        // Waiting for the first load to finish and the status view to hide ensures that the error
        // seen later comes from the refresh.
        waitFor { (pager.adapter?.count ?: 0) > 0 && !status.isShown }
        // The port is kept so that the restarted server listens at the address the app already
        // uses.
        val port = URI(server.baseUrl()).port
        server.stop()
        try {
            fragment.refresh()
            waitFor { status.status == DmtStatusView.STATUS_ERROR }
        } finally {
            // The restart is in finally so the server comes back even if the error never appears.
            server.start(port)
        }
        val error = status.getStatusView(DmtStatusView.STATUS_ERROR)
        // Only direct children of the error view are read, and only TextViews that are shown and
        // laid out with a non-zero size count, in child order.
        val texts = (error as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 }.map { it.text.toString() }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.getString(R.string.ky_uikit_network_unavailable), app.getString(R.string.ky_uikit_status_retry)), texts)
        // The backend is back: a tap on the retry button loads the feed again and the error goes.
        tap(error.findViewById(R.id.uikitsStatusNetErrorRetryBtn))
        waitFor { status.status != DmtStatusView.STATUS_ERROR && !status.isShown }
    }

    @Test
    fun theMoreSheetShowsEveryActionAndItsCopyrightIconAnswersAFinger() {
        val fragment = TeenRecommendFeedFragment()
        val activity = start(fragment)
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        waitFor { (pager.adapter?.count ?: 0) > 0 && TeenVideoPlayVM.of(fragment).currentAweme.value != null }
        // An extra 100 ms lets the pager's pages finish layout before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The pager keeps neighbouring pages as children, so the page whose top equals the pager's
        // top in the window is the one on screen.
        val top = IntArray(2).also { pager.getLocationInWindow(it) }[1]
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] == top }
        tap(page.findViewById(R.id.feed_item_more_block))

        val sheet = activity.supportFragmentManager.findFragmentByTag("AwemeMore")!!.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Every action (dislike, report) sits side by side inside the sheet.
        val actions = sheet.findViewById<RecyclerView>(R.id.more_items_list)
        // Both items must exist in the adapter and be laid out as children. The right-edge check
        // then shows that neither spills past the list's width.
        assertEquals(2, actions.adapter!!.itemCount)
        assertEquals(2, actions.childCount)
        assertTrue((0 until actions.childCount).all { actions.getChildAt(it).right <= actions.width })
        // A finger's tap on the copyright icon hides the copyright line.
        val copyright = sheet.findViewById<View>(R.id.tv_bottom_copyright)
        assertTrue(copyright.isShown)
        tap(sheet.findViewById(R.id.img_bottom_copyright))
        // The line must be INVISIBLE specifically, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, copyright.visibility)
    }

    @Test
    fun detailFeedSwipesThroughTheListItWasOpenedFromStartingAtTheTappedVideo() {
        // A list page (e.g. a profile's works) loaded the feed and hands its view model over.
        val host = FeedTestSupport.hostFragment()
        // The host fragment's view model is filled by a presenter refresh. A refreshState of 0 is
        // taken to mean the load finished.
        val listVm = TeenBaseFeedFragmentVM.of(host)
        TeenFeedPresenter(host).refresh()
        waitFor { listVm.refreshState().value == 0 }
        val list = listVm.awemeList().value!!
        FeedViewModelHolder.hold(listVm)

        // The third item's aid is passed, so the detail pager should open at index 2.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenDetailFeedActivity::class.java)
            .putExtra("aid", list[2].aid)
            .putExtra("enter_from", "personal_homepage")
        val activity = Robolectric.buildActivity(TeenDetailFeedActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)

        // A count equal to the list size shows that the detail feed reuses the handed-over list
        // rather than loading its own.
        waitFor { pager.adapter?.count == list.size && pager.currentItem == 2 }
        val detail = activity.supportFragmentManager.fragments.first { it is TeenDetailFeedFragment }
        waitFor { TeenVideoPlayVM.of(detail).currentAweme.value?.aid == list[2].aid }
        // Its position is written back to the list it came from.
        assertEquals(2, listVm.currentPosition().value)
        // The title bar shows the back arrow and the search icon, not the play icon.
        val back = activity.findViewById<android.widget.ImageView>(R.id.back_btn)
        val search = activity.findViewById<android.widget.ImageView>(R.id.detail_search_img)
        // createdFromResId identifies which drawable resource each ImageView was given.
        assertEquals(R.drawable.ky_uikits_ic_back_black, shadowOf(back.drawable).createdFromResId)
        assertEquals(android.R.drawable.ic_menu_search, shadowOf(search.drawable).createdFromResId)
        assertTrue(search.isShown)
    }
}
