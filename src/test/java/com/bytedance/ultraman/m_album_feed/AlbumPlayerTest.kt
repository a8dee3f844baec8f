package com.bytedance.ultraman.m_album_feed

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenAlbumStatus
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.common_feed.ui.widget.VerticalViewPager
import com.bytedance.ultraman.m_album_feed.ui.activity.TeenAlbumFeedActivity
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.ultraman.m_album_feed.ui.view.AlbumBottomSheetDialog
import com.bytedance.ultraman.m_feed.FeedTestSupport
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The album player (route //teen/album) on the backend replacement's albums. */
@RunWith(RobolectricTestRunner::class)
class AlbumPlayerTest {

    private var album = TeenAlbumInfo(albumId = "a1", title = "Dinosaur Adventures",
        status = TeenAlbumStatus(currentEpisode = 1, totalEpisode = 5))

    @Before
    fun setUp() {
        FeedTestSupport.useServer()
        FeedTestSupport.stubProfileServiceIfMissing()
    }

    /** Opens the album the way an album card does: the route with the album's info. */
    private fun openAlbum(): TeenAlbumFeedFragment {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//teen/album")
            .withParam("album_info", album)
            .withParam("enter_from", "homepage_hot")
            .open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TeenAlbumFeedActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TeenAlbumFeedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("tag_album_fragment_portrait") as TeenAlbumFeedFragment
    }

    private fun episodeSheet(): AlbumBottomSheetDialog =
        ShadowDialog.getLatestDialog() as AlbumBottomSheetDialog

    @Test
    fun opensAnAlbumAndListsItsEpisodes() {
        val fragment = openAlbum()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.feed_base_vertical_viewpager)
        val playVm = fragment.getVideoPlayViewModelProp()!!

        // The episodes of /ky/app/v1/album/aweme/list/, one per pager page, the first playing.
        waitFor { (pager.adapter?.count ?: 0) > 0 && playVm.currentAweme.value != null }
        assertEquals(5, pager.adapter!!.count)
        assertEquals(1, playVm.currentAweme.value!!.teenAlbumInfo.status?.currentEpisode)

        // Opened from a card, the episode sheet lists them all.
        val sheet = episodeSheet()
        assertTrue(sheet.isShowing)
        val list = sheet.requireViewById<RecyclerView>(R.id.album_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 5 }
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
        assertEquals(2, pager.currentItem)
        assertTrue(!episodeSheet().isShowing)
    }

    @Test
    fun anAlbumTheServerRefusesShowsTheErrorStateNotTheEmptyOne() {
        album = TeenAlbumInfo(albumId = "gone", title = "Removed", status = TeenAlbumStatus(totalEpisode = 3))
        val fragment = openAlbum()
        val feedVm = fragment.getAlbumFeedViewModelProp()
        waitFor { feedVm.refreshState().value != null }
        assertEquals(-2, feedVm.refreshState().value)
        val statusView = fragment.requireView().findViewById<DmtStatusView>(R.id.feed_base_status_view)
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus())
    }

    private fun headerOf(list: RecyclerView): Int =
        (list.adapter as com.bytedance.ultraman.m_album_feed.ui.adapter.TeenRecyclerHeaderAdapter<*>).getHeaderOffset()
}
