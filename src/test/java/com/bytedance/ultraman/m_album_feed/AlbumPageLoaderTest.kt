/*
 * Checks what AlbumPageLoader publishes into the feed view model of the fragment it is built on.
 * The test reads every result from the view model that TeenBaseFeedFragmentVM.of gives for the
 * same host fragment. A refresh fills the episode list in order and sets the before and after
 * flags. A further load past the end answers at once through loadMoreState. A play-progress report
 * posts a TeenAlbumInfoHolder on the default EventBus.
 */
package com.bytedance.ultraman.m_album_feed

import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenAlbumStatus
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_album_feed.paging.AlbumPageLoader
import com.bytedance.ultraman.m_feed.FeedTestSupport
import com.bytedance.ultraman.m_feed.FeedTestSupport.hostFragment
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.bytedance.ultraman.teen_album.TeenAlbumInfoHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The album player's episodes: pages of /ky/app/v1/album/aweme/list/ and the play record. */
@RunWith(RobolectricTestRunner::class)
class AlbumPageLoaderTest {

    /**
     * Keeps the album of the last holder posted on the bus. It must be registered before
     * reportPlayProgress and unregistered afterwards, because the default bus outlives the test.
     */
    class RecordCatcher {
        var info: TeenAlbumInfo? = null

        @Subscribe
        fun onRecord(holder: TeenAlbumInfoHolder) {
            info = holder.info
        }
    }

    /**
     * Five episodes with the second marked current. The refresh loads all five, so nothing is left
     * before or after them.
     */
    private val album = TeenAlbumInfo(albumId = "a1", title = "Dinosaur Adventures",
        status = TeenAlbumStatus(currentEpisode = 2, totalEpisode = 5))

    @Before
    fun setUp() = FeedTestSupport.useServer()

    @Test
    fun refreshLoadsTheEpisodesInOrderAndThePlayedOneIsRecorded() {
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        val loader = AlbumPageLoader(fragment)

        loader.refresh(album)
        // refreshState stays null until the load ends, so waiting for any value keeps the
        // assertions off a refresh that is still running.
        waitFor { vm.refreshState().value != null }
        assertEquals(0, vm.refreshState().value)
        val episodes = vm.awemeList().value!!.map { it.teenAlbumInfo.status?.currentEpisode }
        assertEquals(listOf(1, 2, 3, 4, 5), episodes)
        assertEquals(false, vm.hasBefore().value)
        assertEquals(false, vm.hasMore().value)

        // All loaded: no request, the state says so at once.
        loader.loadNext(album)
        assertEquals(-1, vm.loadMoreState().value)

        val catcher = RecordCatcher()
        EventBus.getDefault().register(catcher)
        try {
            // Position 2 is the third item of the zero-based list, so the posted record names
            // episode 3 and not the album's stored currentEpisode of 2.
            vm.currentPosition().value = 2
            loader.reportPlayProgress(album, null, null)
            assertEquals(3, catcher.info?.status?.currentEpisode)
            assertEquals("a1", catcher.info?.albumId)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }

    @Test
    fun unknownAlbumReportsTheFailure() {
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        AlbumPageLoader(fragment).refresh(TeenAlbumInfo(albumId = "no-such-album"))
        waitFor { vm.refreshState().value != null }
        assertEquals(-2, vm.refreshState().value)
    }
}
