/*
 * Opens the album player the way an album card does, by routing "//teen/album" with a
 * TeenAlbumInfo. The started intent is caught from the application's shadow and built into a
 * TeenAlbumFeedActivity, whose portrait fragment is then fetched by tag. Each test must call
 * openAlbum before using `controller`, which openAlbum sets; any change to `album` must come
 * before that call. Play is observed through PlayerEventListeners added to the play view model's
 * proxy. Player time only moves when the main looper is idled, which playUntil does in 50 ms
 * steps, while the backend that FeedTestSupport points the app at serves the albums, episodes and
 * watch records.
 */
package com.bytedance.ultraman.m_album_feed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenAlbumStatus
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.applog.AppLog
import com.bytedance.applog.IEventObserver
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedViewHolder
import com.bytedance.ultraman.common_feed.ui.widget.VerticalViewPager
import com.bytedance.ultraman.m_album_feed.ui.activity.TeenAlbumFeedActivity
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumRecommendAdapter
import com.bytedance.ultraman.m_album_feed.ui.view.AlbumBottomSheetDialog
import com.bytedance.ultraman.m_album_feed.ui.view.RoundImageView
import com.bytedance.ultraman.m_discovery.api.RecentWatchApi
import com.bytedance.ultraman.m_feed.FeedTestSupport
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testing.boundsInWindow

/** The album player (route //teen/album) on the backend replacement's albums. */
@RunWith(RobolectricTestRunner::class)
class AlbumPlayerTest {

    /**
     * The album that openAlbum routes to. A test reassigns it before opening to ask for another
     * album, such as the refused "gone", or to start at another episode.
     */
    private var album = TeenAlbumInfo(albumId = "a1", title = "Dinosaur Adventures",
        status = TeenAlbumStatus(currentEpisode = 1, totalEpisode = 5))

    /**
     * Set only by openAlbum. Later pause, stop and configuration changes go through it, so reading
     * it before openAlbum throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<TeenAlbumFeedActivity>

    @Before
    fun setUp() {
        FeedTestSupport.useServer()
        FeedTestSupport.stubProfileServiceIfMissing()
    }

    /** Opens the album the way an album card does: the route with the album's info. */
    private fun openAlbum(): TeenAlbumFeedFragment {
        val app = RuntimeEnvironment.getApplication()
        // open() only starts the activity on the application. Under Robolectric that records an
        // intent; the next lines read it back and build the activity from it.
        SmartRouter.buildRoute(app, "//teen/album")
            .withParam("album_info", album)
            .withParam("enter_from", "homepage_hot")
            .open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TeenAlbumFeedActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TeenAlbumFeedActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The `as` cast fails with an exception if no fragment has this tag, for example if the
        // activity came up in another layout.
        return activity.supportFragmentManager.findFragmentByTag("tag_album_fragment_portrait") as TeenAlbumFeedFragment
    }

    /** The album open with its five episodes in the pager and one playing, the episode sheet closed. */
    private fun openAlbumWithAllEpisodes(): TeenAlbumFeedFragment {
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!
        // Five pages match the album's totalEpisode. The sheet is dismissed because, opened from a
        // card, it holds the episode behind it, as
        // theEpisodeWaitsBehindTheSheetAndPlaysWhenItCloses shows.
        waitFor { (pager.adapter?.count ?: 0) == 5 && playVm.currentAweme.value != null }
        episodeSheet().dismiss()
        return fragment
    }

    /**
     * Takes the newest dialog. It throws ClassCastException if any other dialog was shown after
     * the sheet.
     */
    private fun episodeSheet(): AlbumBottomSheetDialog =
        ShadowDialog.getLatestDialog() as AlbumBottomSheetDialog

    /** Lets the player's clock run (up to 100 s) until [done] holds. */
    private fun playUntil(done: () -> Boolean) {
        // 2000 steps of 50 ms make 100 s of looper time. The condition is checked before each
        // step, so one that already holds costs no time.
        repeat(2000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fail("not reached in 100 s of play")
    }

    @Test
    fun opensAnAlbumAndListsItsEpisodes() {
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!

        // The episodes of /ky/app/v1/album/aweme/list/, one per pager page, the first playing.
        waitFor { (pager.adapter?.count ?: 0) > 0 && playVm.currentAweme.value != null }
        assertEquals(5, pager.adapter!!.count)
        // The first page holds episode 1 because the routed album's currentEpisode is 1.
        assertEquals(1, playVm.currentAweme.value!!.teenAlbumInfo.status?.currentEpisode)

        // Opened from a card, the episode sheet lists them all.
        val sheet = episodeSheet()
        assertTrue(sheet.isShowing)
        val list = sheet.requireViewById<RecyclerView>(R.id.album_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 5 }
        // measure(0, 0) passes UNSPECIFIED specs. The layout then gives the list a real 1080×1600
        // box, and only after it does the RecyclerView bind rows, so childCount would otherwise
        // stay 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)
        assertTrue(list.childCount > 0)
    }

    @Test
    fun pickingAnEpisodeInTheSheetPlaysIt() {
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!
        waitFor { (pager.adapter?.count ?: 0) == 5 && playVm.currentAweme.value != null }

        val list = episodeSheet().requireViewById<RecyclerView>(R.id.album_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 5 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)
        // The third episode's row.
        val third = list.findViewHolderForAdapterPosition(2 + headerOf(list))!!.itemView
        third.performClick()
        waitFor { playVm.currentAweme.value?.teenAlbumInfo?.status?.currentEpisode == 3 }
        // Episode n sits on pager page n − 1, so episode 3 is page 2.
        assertEquals(2, pager.currentItem)
        assertTrue(!episodeSheet().isShowing)
    }

    @Test
    fun anAlbumTheServerRefusesShowsTheErrorStateNotTheEmptyOne() {
        // An album id the backend refuses, with its own episode count, so nothing is left from the
        // default album.
        album = TeenAlbumInfo(albumId = "gone", title = "Removed", status = TeenAlbumStatus(totalEpisode = 3))
        val fragment = openAlbum()
        val feedVm = fragment.getAlbumFeedViewModelProp()
        waitFor { feedVm.refreshState().value != null }
        // The refresh state settles on -2, and the status view must show STATUS_ERROR rather than
        // its empty state.
        assertEquals(-2, feedVm.refreshState().value)
        val statusView = fragment.requireView().findViewById<DmtStatusView>(R.id.feed_base_status_view)
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus())
    }

    @Test
    fun theNextEpisodePlaysAndTheLastOnesEndShowsTheRecommendedAlbums() {
        // The server keeps episode 4 as the one the child is at.
        TeenAlbumApi.instance.updatePlayRecord("a1", null, 4, 0, false).blockingFirst()
        album = TeenAlbumInfo(albumId = "a1", title = "Dinosaur Adventures",
            status = TeenAlbumStatus(currentEpisode = 4, totalEpisode = 5))
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!
        val played = mutableListOf<String>()
        // onPlaying collects the source id of each video that starts, so the last episode's start
        // can be awaited below.
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onPlaying(sourceId: String?) {
                sourceId?.let { played.add(it) }
            }
        })
        waitFor { (pager.adapter?.count ?: 0) == 5 && playVm.currentAweme.value != null }
        episodeSheet().dismiss()

        // The next episode, the album's last, plays.
        pager.currentItem = 4
        val last = playVm.currentAweme.value!!
        assertEquals(5, last.teenAlbumInfo.status?.currentEpisode)
        playUntil { played.contains(last.video!!.videoId) }

        // Its end shows the albums to watch next (/ky/app/v1/album/recommend/).
        val tail = fragment.requireView().findViewById<View>(R.id.teenAlbumTailRecommendGroup)
        // Keeps the clock running past the last episode's end until the tail group with its
        // recommendations appears.
        playUntil { tail.visibility == View.VISIBLE }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.teenAlbumTailRecommendList)
        waitFor { (list.adapter as TeenAlbumRecommendAdapter).getBasicItemCount() == 3 }

        // Leaving the album records the episode played on the backend.
        controller.pause().stop()
        waitFor {
            RecentWatchApi.create().getRecentWatch().blockingFirst().recentWatch!!
                .first { it.albumId == "a1" }.status?.recordEpisode == 5
        }
    }

    @Test
    fun theEpisodeWaitsBehindTheSheetAndPlaysWhenItCloses() {
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!
        // The episodes whose play position moves on.
        val advanced = mutableListOf<String>()
        // onEventWithTwoLongs reports a source's position and length. Here only which source moved
        // on is kept.
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onEventWithTwoLongs(sourceId: String?, position: Long, duration: Long) {
                sourceId?.let { advanced.add(it) }
            }
        })
        waitFor { (pager.adapter?.count ?: 0) == 5 && playVm.currentAweme.value != null }

        // Opened from a card with the sheet shown: the episode on screen waits behind it, also
        // one put there while it shows.
        assertTrue(episodeSheet().isShowing)
        // The page is changed while the sheet is still up, covering the case of an episode put on
        // screen behind it.
        pager.currentItem = 1
        val episode = playVm.currentAweme.value!!.video!!.videoId
        // Three seconds of looper time with no progress event for any source shows that play is
        // held, not just slow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(advanced.isEmpty())

        episodeSheet().dismiss()
        playUntil { advanced.contains(episode) }
    }

    @Test
    fun anEpisodePlaysOnWhenTheAlbumComesBackToTheFront() {
        val fragment = openAlbum()
        val playVm = fragment.getVideoPlayViewModelProp()!!
        val advanced = mutableListOf<String>()
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onEventWithTwoLongs(sourceId: String?, position: Long, duration: Long) {
                sourceId?.let { advanced.add(it) }
            }
        })
        waitFor { playVm.currentAweme.value != null }
        episodeSheet().dismiss()
        val episode = playVm.currentAweme.value!!.video!!.videoId
        playUntil { advanced.contains(episode) }

        // The album leaves the front and comes back: the same episode goes on playing.
        controller.pause()
        controller.resume()
        // Cleared after resume, so only progress reported after coming back can satisfy the wait.
        advanced.clear()
        playUntil { advanced.contains(episode) }
    }

    @Test
    fun thePlayOfAnEpisodeIsReportedToTheEventLog() {
        val reported = mutableListOf<String>()
        val observer = object : IEventObserver {
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) {
                // Only album plays count: video_play events whose is_in_album is "1". Their
                // group_id is compared with the episode's aid.
                if (event == "video_play" && params.optString("is_in_album") == "1") {
                    reported.add(params.optString("group_id"))
                }
            }
        }
        AppLog.addEventObserver(observer)
        try {
            val fragment = openAlbum()
            val playVm = fragment.getVideoPlayViewModelProp()!!
            waitFor { playVm.currentAweme.value != null }
            episodeSheet().dismiss()
            // The current episode is read again on each step, so the check follows whichever
            // episode is current when the report arrives.
            playUntil { reported.contains(playVm.currentAweme.value!!.aid) }
        } finally {
            // AppLog's observer list outlives the test, so the observer is removed even when the
            // wait fails.
            AppLog.removeEventObserver(observer)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' text takes the height real glyphs take
    fun theEpisodeFillsThePageAboveTheAlbumBarWithItsSeekBarAtItsFootAndTheSheetRowsReadInOrder() {
        val fragment = openAlbum()
        val root = fragment.requireView()
        val pager = root.findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!
        waitFor { (pager.adapter?.count ?: 0) == 5 && playVm.currentAweme.value != null }

        // A row of the episode sheet: its description between the title and the duration line.
        val list = episodeSheet().requireViewById<RecyclerView>(R.id.album_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 5 }
        // The first episode's row is the first position after the header rows.
        val row = list.findViewHolderForAdapterPosition(headerOf(list))!!.itemView
        val title = boundsInWindow(row.findViewById(R.id.episode_container))
        val description = row.findViewById<TextView>(R.id.episode_description)
        val info = boundsInWindow(row.findViewById(R.id.info_bar_container))
        // The description's top must lie at or below the title's bottom and above the info bar,
        // which places it between them.
        assertTrue(boundsInWindow(description).top >= title.bottom && boundsInWindow(description).top < info.top)
        // With native graphics a row sized by real glyphs must give the description at least one
        // line's height.
        assertTrue(description.height >= description.lineHeight)
        episodeSheet().dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // The album bar at the screen's foot, the episode's page above it.
        val bar = boundsInWindow(root.findViewById(R.id.mix_bottom))
        // The bar ends exactly at the fragment's bottom, and the pager must end at or above the
        // bar's top, with a non-zero height.
        assertEquals(boundsInWindow(root).bottom, bar.bottom)
        assertTrue(pager.height > 0 && boundsInWindow(pager).bottom <= bar.top)

        // The page's seek bar: a 20dp strip along its foot, that moves on with the play.
        val page = currentPage(fragment)
        val seekBar = page.findViewById<SeekBar>(R.id.seek_bar)
        assertTrue(seekBar.isShown)
        assertEquals(boundsInWindow(page).bottom, boundsInWindow(seekBar).bottom)
        // 20 dp converted at the device density, with a 1 px tolerance for rounding.
        assertEquals(20 * page.resources.displayMetrics.density, seekBar.height.toFloat(), 1f)
        playUntil { seekBar.progress > 0 }
    }

    @Test
    fun draggingTheSeekBarToItsMiddleMovesThePlayThere() {
        val fragment = openAlbum()
        val playVm = fragment.getVideoPlayViewModelProp()!!
        // Overwritten by every progress report, so after the seek they hold the latest position
        // and the episode's length.
        var position = 0L
        var duration = 0L
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onEventWithTwoLongs(sourceId: String?, at: Long, length: Long) { position = at; duration = length }
        })
        waitFor { playVm.currentAweme.value != null }
        episodeSheet().dismiss()
        playUntil { position > 0 }

        // A finger drawn along the page's seek bar from its start to its middle.
        val strip = boundsInWindow(currentPage(fragment).findViewById(R.id.seek_bar))
        val y = strip.exactCenterY()
        val start = SystemClock.uptimeMillis()
        touch(controller.get(), MotionEvent.ACTION_DOWN, strip.left + 2f, y, start, start)
        for (i in 1..5) {
            // Five moves of a tenth of the strip's width each bring the finger to the middle at 20
            // ms intervals; the up comes at 120 ms over the centre.
            touch(controller.get(), MotionEvent.ACTION_MOVE, strip.left + strip.width() / 10f * i, y, start, start + 20L * i)
        }
        touch(controller.get(), MotionEvent.ACTION_UP, strip.exactCenterX(), y, start, start + 120L)
        // Zeroed so that the wait only ends on a report made after the seek.
        position = 0
        playUntil { position > 0 }
        // Two fifths of the length leaves room below the exact middle. For a 65 000 ms episode
        // that is 26 000 ms.
        assertTrue("at $position of $duration", position >= duration * 2 / 5)
    }

    @Test
    fun nearTheEndOfTheEpisodeANoticeSaysSoInTheMiddleOfThePage() {
        val fragment = openAlbum()
        val playVm = fragment.getVideoPlayViewModelProp()!!
        waitFor { playVm.currentAweme.value != null }
        episodeSheet().dismiss()
        val page = currentPage(fragment)
        val notice = page.findViewById<TextView>(R.id.teenAlbumNotice)
        playUntil { notice.isShown }
        assertEquals(page.context.getString(R.string.teen_feed_will_play_end), notice.text.toString())
        // The notice's centre must match the page's centre on both axes within 1 px.
        assertEquals(boundsInWindow(page).centerX().toFloat(), boundsInWindow(notice).centerX().toFloat(), 1f)
        assertEquals(boundsInWindow(page).centerY().toFloat(), boundsInWindow(notice).centerY().toFloat(), 1f)
    }

    @Test
    fun turnedSidewaysTheEpisodeIsCentredAndItsControlsAnswer() {
        val fragment = openAlbumWithAllEpisodes()
        val playVm = fragment.getVideoPlayViewModelProp()!!
        val activity = controller.get()
        // The qualifiers change the resources, and the activity is handed the new configuration
        // directly, so the same activity and fragment go through the turn.
        RuntimeEnvironment.setQualifiers("+land")
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        shadowOf(Looper.getMainLooper()).idle()

        // The video in the middle of the screen, the episode's title at the top, play/pause
        // in the middle.
        val page = currentPage(fragment)
        val screen = boundsInWindow(page)
        assertTrue(screen.width() > screen.height())
        val video = boundsInWindow(page.findViewById(R.id.feed_base_item_player_wrapper))
        // Sideways, the video is narrower than the screen, which leaves room for the centring
        // checked next.
        assertTrue(video.width() < screen.width())
        assertEquals(screen.centerX().toFloat(), video.centerX().toFloat(), 1f)
        assertEquals(playVm.currentAweme.value!!.desc,
            page.findViewById<TextView>(R.id.album_title_landscape).text.toString())
        val play = page.findViewById<View>(R.id.iv_play)
        assertTrue(play.isShown)
        assertEquals(screen.centerX().toFloat(), boundsInWindow(play).centerX().toFloat(), 1f)

        // A finger drawn across the foot of the screen shows the time it seeks to, in the middle.
        val strip = boundsInWindow(page.findViewById(R.id.teenAlbumSeekBarContainer))
        val y = strip.centerY().toFloat()
        val start = SystemClock.uptimeMillis()
        // The drag starts 20 px inside the strip's right end and moves left 30 px six times, so
        // the up comes 180 px to the left.
        val x = strip.right - 20f
        touch(activity, MotionEvent.ACTION_DOWN, x, y, start, start)
        for (i in 1..6) {
            touch(activity, MotionEvent.ACTION_MOVE, x - 30f * i, y, start, start + 20L * i)
        }
        // 300 ms of looper time, mid-drag before the up, for the seek time to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val time = page.findViewById<View>(R.id.teenAlbumTimestampGroup)
        assertTrue(time.isShown)
        assertEquals(screen.centerX().toFloat(), boundsInWindow(time).centerX().toFloat(), 1f)
        touch(activity, MotionEvent.ACTION_UP, x - 180f, y, start, start + 140L)
        shadowOf(Looper.getMainLooper()).idle()

        // The back arrow closes the player.
        val back = boundsInWindow(page.findViewById(R.id.back_img_landscape))
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the back arrow's centre make a tap.
        touch(activity, MotionEvent.ACTION_DOWN, back.exactCenterX(), back.exactCenterY(), now, now)
        touch(activity, MotionEvent.ACTION_UP, back.exactCenterX(), back.exactCenterY(), now, now + 50)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun turningTheAlbumSidewaysAndBackLeavesNoExtraLayoutListenersBehind() {
        openAlbumWithAllEpisodes()
        val activity = controller.get()
        val turn = { qualifiers: String ->
            RuntimeEnvironment.setQualifiers(qualifiers)
            activity.onConfigurationChanged(Configuration(activity.resources.configuration))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The window's global layout listeners, after each turn sideways and back.
        val listeners = {
            val field = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }
            val list = field.get(activity.window.decorView.viewTreeObserver)
            list.javaClass.getDeclaredMethod("size").apply { isAccessible = true }.invoke(list) as Int
        }
        turn("+land"); turn("+port")
        // The count after one turn there and back is the baseline. Two more round trips must leave
        // it unchanged, so each turn removes the listeners it adds. The private list is read by
        // reflection because ViewTreeObserver offers no count.
        val once = listeners()
        turn("+land"); turn("+port")
        turn("+land"); turn("+port")
        assertEquals(once, listeners())
    }

    @Test
    fun aPartlyWatchedEpisodeIsShownAndRecordedAtThePointReached() {
        val fragment = openAlbum()
        val playVm = fragment.getVideoPlayViewModelProp()!!
        var reached = 0L
        playVm.proxy.addCompletionListener(object : PlayerEventListener {
            override fun onEventWithTwoLongs(sourceId: String?, position: Long, duration: Long) {
                reached = position
            }
        })
        waitFor { playVm.currentAweme.value != null }
        episodeSheet().dismiss()
        // Progress positions are in milliseconds, so this waits for five seconds of play.
        playUntil { reached >= 5000 }

        // Turned sideways, the episode's seek bar starts where the play is, not at its end.
        val activity = controller.get()
        RuntimeEnvironment.setQualifiers("+land")
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        shadowOf(Looper.getMainLooper()).idle()
        val seekBar = currentPage(fragment).findViewById<SeekBar>(R.id.teenAlbumSeekBar)
        // Strictly between 0 and max: neither the start nor the end of the episode.
        assertTrue(seekBar.progress in 1 until seekBar.max)

        // Leaving records the seconds played of the 65 s first episode, not its length.
        controller.pause().stop()
        // The record is in seconds, so five seconds played falls in 5 until 65, and the full
        // length of 65 is excluded.
        waitFor {
            (RecentWatchApi.create().getRecentWatch().blockingFirst().recentWatch!!
                .first { it.albumId == "a1" }.status?.recordProgress ?: 0L) in 5L until 65L
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSeekThumbnailsBorderIsDrawnOverTheFrame() {
        val thumb = RoundImageView(RuntimeEnvironment.getApplication())
        // An all-black 160×90 frame, so any red at the edge can only come from the border.
        thumb.setImageBitmap(Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) })
        thumb.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY))
        thumb.layout(0, 0, 160, 90)
        val drawn = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888)
        // The view is drawn into a separate bitmap, which gives the pixels it actually produced.
        thumb.draw(Canvas(drawn))
        // The half-white border shows on the black frame's top edge.
        assertTrue(Color.red(drawn.getPixel(80, 0)) > 0)
    }

    /**
     * The page on screen is the item view of the holder that the feed controller finds as current.
     */
    private fun currentPage(fragment: TeenAlbumFeedFragment): View =
        (fragment.getFeedController().findCurrentHolder() as TeenBaseFeedViewHolder).itemView

    /** A finger's event, dispatched to the window. */
    private fun touch(activity: TeenAlbumFeedActivity, action: Int, x: Float, y: Float, down: Long, at: Long) {
        // Every event of one gesture shares the down time of its ACTION_DOWN. Recycling returns
        // the event to MotionEvent's pool once the window has handled it.
        val event = MotionEvent.obtain(down, at, action, x, y, 0)
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * The number of header rows the sheet's adapter puts before the first episode.
     */
    private fun headerOf(list: RecyclerView): Int =
        (list.adapter as com.bytedance.ultraman.m_album_feed.ui.adapter.TeenRecyclerHeaderAdapter<*>).getHeaderOffset()
}
