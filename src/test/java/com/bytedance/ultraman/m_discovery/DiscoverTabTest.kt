/*
 * Drives the Discover tab's view models directly, with no UI, against the test server. Each load
 * call is followed by a poll until a status or data LiveData gets a value, and then the values are
 * checked. The last test points the client at a host that does not answer and expects the fail
 * status. It restores the server host in finally, so later tests still reach the server.
 */
package com.bytedance.ultraman.m_discovery

import android.app.Application
import com.bytedance.mivezo.m_discovery.ui.viewmodel.AlbumListViewModel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.BaseListViewModel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.ChannelListViewModel
import com.bytedance.mivezo.m_discovery.ui.viewmodel.RecentWatchViewModel
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.ultraman.m_search.SearchTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Discover tab's data: its channel tabs, the album grid of a channel and the recently watched
 * albums from the server, and the failure state when the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverTabTest {

    @Test
    fun channelTabsComeFromTheServer() {
        SearchTestSupport.useServer()
        val channels = ChannelListViewModel()
        channels.loadChannels(6)
        SearchTestSupport.waitFor { channels.channelsLiveData.value != null }
        assertEquals(listOf("Cartoons", "Science", "Music"), channels.channelsLiveData.value!!.map { it.channelName })
        assertEquals(BaseListViewModel.STATUS_SUCCESS, channels.statusLiveData.value)
        assertEquals(false, channels.loadingLiveData.value)
        // The age description comes back with the channel answer and is checked alongside it.
        assertEquals("For ages 3 to 8", channels.ageDescTopData.value)
    }

    @Test
    fun albumGridOfAChannelComesFromTheServer() {
        SearchTestSupport.registerProfileOfAge(6)
        SearchTestSupport.useServer()
        val grid = AlbumListViewModel()
        grid.loadAlbums("c1", true)
        SearchTestSupport.waitFor { grid.statusLiveData.value != null }
        assertEquals(BaseListViewModel.STATUS_SUCCESS, grid.statusLiveData.value)
        assertEquals(listOf("Dinosaur Adventures", "Panda Family"), grid.albums.value!!.map { it.title })
        // Both of the channel's albums arrive in one page, so no further page is reported.
        assertEquals(false, grid.hasMoreLiveData.value)

        val none = AlbumListViewModel()
        // An unknown channel ends in STATUS_EMPTY, not STATUS_FAIL.
        none.loadAlbums("no-such-channel", true)
        SearchTestSupport.waitFor { none.statusLiveData.value != null }
        assertEquals(BaseListViewModel.STATUS_EMPTY, none.statusLiveData.value)
    }

    @Test
    fun recentlyWatchedListsTheLastPlayedAlbumFirst() {
        SearchTestSupport.useServer()
        val albumApi = KyRetrofit.retrofit.create(TeenAlbumApi::class.java)
        // a2 is recorded after a1, so a2 is expected at the head of the recent list.
        albumApi.updatePlayRecord("a1", null, 1, 10, false).blockingFirst()
        albumApi.updatePlayRecord("a2", null, 2, 20, false).blockingFirst()
        val recent = RecentWatchViewModel()
        recent.loadRecentWatch()
        SearchTestSupport.waitFor { recent.statusLiveData.value != null }
        assertEquals(BaseListViewModel.STATUS_SUCCESS, recent.statusLiveData.value)
        assertEquals("a2", recent.recentWatchLiveData.value!!.first().albumId)
    }

    @Test
    fun unreachableServerShowsTheFailState() {
        // No server answers on this host, so the channel request fails.
        KyRetrofit.setHost("http://127.0.0.1:9/")
        try {
            val channels = ChannelListViewModel()
            channels.loadChannels(6)
            SearchTestSupport.waitFor { channels.statusLiveData.value != null }
            assertEquals(BaseListViewModel.STATUS_FAIL, channels.statusLiveData.value)
            // On failure the channel list is set to an empty list and is not left null.
            assertEquals(emptyList<Any>(), channels.channelsLiveData.value)
        } finally {
            // Puts the client back on the test server for the tests that run after this one.
            SearchTestSupport.useServer()
        }
    }
}
