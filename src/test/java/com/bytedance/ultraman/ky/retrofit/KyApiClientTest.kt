/*
 * Runs the app's API interfaces against the replacement backend installed by TestBackend.use().
 * Before any test runs, RetrofitServiceFactory.addInterceptor is given two objects: an a_2
 * implementation that records each request path in seenPaths, and AccountTokenInterceptor. The
 * backend keeps state between calls, so tests change likes and a privacy setting and read them
 * back; the like test restores its count at the end. All calls block on blockingFirst.
 */
package com.bytedance.ultraman.ky.retrofit

import backend.BackendServer
import backend.TestBackend
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.c.a_2
import com.bytedance.ultraman.common_feed.actionapi.TeenAwemeActionApi
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.ultraman.m_discovery.api.AlbumFeedApi
import com.bytedance.ultraman.m_settings.recommend.model.IPrivacySettingApi
import com.ss.android.account.token.AccountTokenInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's API client (KyRetrofit and the API interfaces) against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class KyApiClientTest {

    companion object {
        /**
         * Shared by every test and written from inside the call chain, so all reads and writes
         * take the list's lock.
         */
        private val seenPaths = mutableListOf<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestBackend.use()
            RetrofitServiceFactory.addInterceptor(object : a_2 {
                override fun intercept(chain: a_2.a_3?): SsResponse<*> {
                    val request = chain!!.a()
                    // The path is recorded under the lock before the result of chain.a(request) is
                    // returned.
                    synchronized(seenPaths) { seenPaths.add(request.path) }
                    return chain.a(request)
                }
            })
            RetrofitServiceFactory.addInterceptor(AccountTokenInterceptor())
        }
    }

    @Test
    fun albumFeedPagesByCursorUntilNoMore() {
        val api = AlbumFeedApi.create()
        // The second page starts from the first page's cursor. hasMore goes 1 then 0, so this feed
        // has two pages of one album each.
        val first = api.getAlbumFeed(0, 6, "c1", 1, 0).blockingFirst()
        assertEquals(0, first.statusCode)
        assertEquals(listOf("Dinosaur Adventures"), first.albums.map { it.title })
        assertEquals(1, first.hasMore)
        val second = api.getAlbumFeed(first.cursor, 6, "c1", 1, 1).blockingFirst()
        assertEquals(listOf("Panda Family"), second.albums.map { it.title })
        assertEquals(0, second.hasMore)
        assertEquals(5, first.albums[0].status?.totalEpisode)
    }

    @Test
    fun likeIsKeptAndShowsOnTheItem() {
        val album = TeenAlbumApi.instance.getAlbumFeed("a2", 0, 2).blockingFirst()
        val item = album.items!![0]
        val before = item.statistics.diggCount
        assertEquals(0, item.userDigg)
        // status_code 0 is success.
        assertEquals(0, TeenAwemeActionApi.diggAweme2(item.aid, 1, 0).blockingFirst().status_code)
        // Liking again counts once.
        TeenAwemeActionApi.diggAweme2(item.aid, 1, 0).blockingFirst()
        val after = TeenAlbumApi.instance.getAlbumFeed("a2", 0, 2).blockingFirst().items!![0]
        assertEquals(1, after.userDigg)
        assertEquals(before + 1, after.statistics.diggCount)
        // The value 0 undoes the like and restores the starting count, which the next assertion
        // checks.
        TeenAwemeActionApi.diggAweme2(item.aid, 0, 0).blockingFirst()
        assertEquals(before, TeenAlbumApi.instance.getAlbumFeed("a2", 0, 2).blockingFirst().items!![0].statistics.diggCount)
    }

    @Test
    fun likeOfAnUnknownItemIsAnError() {
        val response = TeenAwemeActionApi.diggAweme2("no-such-item", 1, 0).blockingFirst()
        // An unknown aid gets ERROR_PARAM, and isSuccess is false.
        assertEquals(BackendServer.ERROR_PARAM, response.status_code)
        assertTrue(!response.isSuccess)
    }

    @Test
    fun albumEpisodesPageForwardAndBackFromTheCursor() {
        // From cursor 3, a last argument of 2 returns episodes 4 and 5 with hasMore 0. A last
        // argument of 1 returns episodes 1 to 3 with minCursor 0.
        val next = TeenAlbumApi.instance.getAlbumFeed("a1", 3, 2).blockingFirst()
        assertEquals(listOf(4, 5), next.items!!.map { it.teenAlbumInfo.status?.currentEpisode })
        assertEquals(0, next.hasMore)
        val previous = TeenAlbumApi.instance.getAlbumFeed("a1", 3, 1).blockingFirst()
        assertEquals(listOf(1, 2, 3), previous.items!!.map { it.teenAlbumInfo.status?.currentEpisode })
        assertEquals(0, previous.minCursor)
        val episode = previous.items!![0]
        assertEquals("2005", episode.authorUid)
        assertTrue(episode.video.playAddrH264.urlList[0].endsWith(".mp4"))
    }

    @Test
    fun privacySettingChangeIsQueriedBack() {
        IPrivacySettingApi.postSetting(3, false).blockingFirst()
        val value = IPrivacySettingApi.createApi().queryPrivacySetting(3).blockingFirst().getData()?.getSettingValue()
        // postSetting(3, false) followed by a query for 3 reads the string "off".
        assertEquals("off", value)
    }

    @Test
    fun interceptorsRunOnEveryCallAndTheTokenIsSentBack() {
        TeenAlbumApi.instance.getRecommendAlbum("a1").blockingFirst()
        // The recorded path starts with a slash.
        synchronized(seenPaths) { assertTrue(seenPaths.contains("/ky/app/v1/album/recommend/")) }
        // After a call, AccountTokenInterceptor must hold a token.
        assertNotNull(AccountTokenInterceptor.getToken())
    }
}
