/*
 * Parses server-shaped JSON with the app's shared Gson and checks the rules the models apply while
 * reading. The feed page checks field mapping, type coercion, the author-uid fallback and how
 * requestId spreads to items. Separate tests cover the per-request log_pb store and how a status
 * code becomes an ApiServerException.
 */
package com.bytedance.ultraman.basemodel

import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenFeedItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The models as the app's Gson reads a server answer, and the rules they carry.
 */
@RunWith(RobolectricTestRunner::class)
class ModelParsingTest {

    /**
     * The first item fills every nested model; the second has a null author and gives only
     * author_user_id, which exercises the fallback.
     */
    private val page = """
        {"status_code":0,"has_more":1,"cursor":6,"log_pb":{"impr_id":"req7"},
         "aweme_list":[
          {"aweme_id":"11","desc":"cat","author":{"uid":"2001","sec_uid":"sec_2001","nickname":"Painter"},
           "is_teen_video":true,"user_digg":"true",
           "video":{"vid":"v11","duration":61000,"play_addr":{"uri":"p","url_list":["http://x/11.mp4"]},
                    "bit_rate":[{"bit_rate":1000,"quality_type":10,"play_addr":{"uri":"b"}}]},
           "statistics":{"digg_count":5},
           "teen_album_info":{"album_id":"a1","source":2,"status":{"total_episodes":5}}},
          {"aweme_id":"12","author":null,"author_user_id":"2002"}]}
    """.trimIndent()

    @Test
    fun feedPageParsesWithTheAppGson() {
        val list = GsonProvider.get().gson.fromJson(page, TeenFeedItemList::class.java)
        val first = list.items!![0]
        assertEquals("2001", first.authorUid)
        // is_teen_video arrives as a JSON boolean and user_digg as the string "true", yet both
        // read as the int 1.
        assertEquals(1, first.teenVideo)
        assertEquals(1, first.userDigg)
        assertEquals("http://x/11.mp4", first.video.playAddrH264.urlList[0])
        assertEquals(1000, first.video.bitRates[0].bitRate)
        assertEquals(5, first.teenAlbumInfo.status?.totalEpisode)
        assertEquals(5L, first.statistics.diggCount)
        val second = list.items!![1]
        // With author null, authorUid still comes from the flat author_user_id field.
        assertNull(second.author)
        assertEquals("2002", second.authorUid)
        // Assigning requestId on the list copies it onto every item, which the map over both items
        // then shows.
        list.requestId = list.logPb?.imprId
        assertEquals(listOf("req7", "req7"), list.items!!.map { it.requestId })
    }

    @Test
    fun logPbIsKeptPerRequest() {
        val bean = LogPbBean().apply { imprId = "r1" }
        LogPbHelper.getInstance().putLogPb("r1", bean)
        // getLogPb returns the stored bean as JSON with impr_id.
        assertEquals("{\"impr_id\":\"r1\"}", LogPbHelper.getInstance().getLogPb("r1"))
        // An id that was never stored still yields a JSON object carrying that id as impr_id.
        assertEquals("{\"impr_id\":\"r9\"}", LogPbHelper.getInstance().getLogPb("r9"))
        // An empty id yields an empty string.
        assertEquals("", LogPbHelper.getInstance().getLogPb(""))
    }

    @Test
    fun errorAnswerBecomesAnApiServerException() {
        val ok = GsonProvider.get().gson.fromJson("{\"status_code\":0}", BaseResponse::class.java)
        // A status_code of 0 produces no exception. A nonzero code produces one that carries the
        // code, the message and the very response object it came from.
        assertNull(ok.createApiServerException())
        val failed = GsonProvider.get().gson.fromJson("{\"status_code\":8,\"status_msg\":\"bad\"}", BaseResponse::class.java)
        val error = failed.createApiServerException()!!
        assertEquals(8, error.errorCode)
        assertEquals("bad", error.errorMessage)
        assertTrue(error.response === failed)
    }
}
