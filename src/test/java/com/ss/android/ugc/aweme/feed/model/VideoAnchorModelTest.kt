/*
 * Exercises the item's video model in its Gson and wire forms, plus a few accessors derived from
 * it. The shared videoJson feeds both the long-video round trip and the play-address choice. The
 * series test nests a Gson-parsed User in SeriesStructV2 and encodes the pair. The anchor test
 * calls Aweme.isSpecialAnchor on parsed items and on a null reference. All parsing uses
 * GsonProvider's Gson.
 */
package com.ss.android.ugc.aweme.feed.model

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.GsonProvider
import com.bytedance.ultraman.basemodel.User
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.ugc.aweme.SeriesStructV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The item's video in its JSON and protobuf forms (feed.model.Video over VideoModel's adapter,
 * nested in LongVideoStruct), the author inside a series, and an item's anchor.
 */
@RunWith(RobolectricTestRunner::class)
class VideoAnchorModelTest {

    private val gson = GsonProvider.get().gson

    /**
     * The H.265 entry has an empty first url and is flagged bytevc1. The single bitrate gear
     * carries its own play_addr, and the one thumb has a fractional interval. Width, height,
     * duration and cdn_url_expired reappear below as facts on the chosen play address.
     */
    private val videoJson = """{"play_addr":{"uri":"v1","url_list":["http://127.0.0.1/media/v1.mp4"]},
        "play_addr_265":{"uri":"v1h","url_list":["","http://127.0.0.1/media/v1h.mp4"],"is_bytevc1":true},
        "cover":{"uri":"c1","url_list":["http://127.0.0.1/media/c1.png"]},"width":720,"height":1280,
        "duration":15000,"ratio":"720p","cdn_url_expired":99,
        "bit_rate":[{"gear_name":"normal_720","bit_rate":1200000,"play_addr":{"uri":"b1","url_list":["u"]}}],
        "big_thumbs":[{"img_num":10,"img_url":"http://127.0.0.1/media/t.png","interval":1.5}]}"""

    @Test
    fun videoSurvivesTheProtobufFormNestedInALongVideo() {
        // The long video's own fields are set directly. The video is parsed from JSON and then
        // nested, so encoding LongVideoStruct must encode the nested Video too.
        val long = LongVideoStruct()
        long.longVideoType = 2
        long.video = gson.fromJson(videoJson, Video::class.java)
        long.trailerStartTime = 3.5

        val back = LongVideoStruct.ADAPTER.decode(LongVideoStruct.ADAPTER.encode(long))
        assertEquals(2, back.longVideoType)
        assertEquals(3.5, back.trailerStartTime, 0.0)
        val video = back.video
        // getPlayAddrNormal returns play_addr itself, whatever the H.265 entry holds.
        assertEquals(listOf("http://127.0.0.1/media/v1.mp4"), video.getPlayAddrNormal().urlList)
        assertEquals("c1", video.cover.uri)
        assertEquals(15000, video.duration)
        assertEquals(1200000, video.bitRates[0].bitRate)
        assertEquals("b1", video.bitRates[0].playAddr.uri)
        // Thumbs come back as key/value objects read by name, with the 1.5 interval kept exactly.
        assertEquals(10, video.bigThumbs[0].get("img_num").asInt)
        assertEquals(1.5, video.bigThumbs[0].get("interval").asDouble, 0.0)
    }

    @Test
    fun aVideoWithoutThumbsOrBitRatesEncodes() {
        // With no thumbs or bitrates the video still encodes. Decoding gives an empty bigThumbs
        // list, not null, and no play address at all.
        val back = Video.ADAPTER.decode(Video.ADAPTER.encode(gson.fromJson("""{"duration":7}""", Video::class.java)))
        assertEquals(7, back.duration)
        assertTrue(back.bigThumbs.isEmpty())
        assertNull(back.getPlayAddr())
    }

    @Test
    fun playAddressPrefersAUsableH265AndCarriesTheVideosPlayFacts() {
        val video = gson.fromJson(videoJson, Video::class.java)
        // getPlayAddr prefers play_addr_265 because it has a uri.
        val addr = video.getPlayAddr()
        // The H.265 address has a uri and, once the empty url is dropped, one url.
        assertEquals("v1h", addr.uri)
        assertEquals(listOf("http://127.0.0.1/media/v1h.mp4"), addr.urlList)
        assertTrue(addr.isBytevc1)
        // The address holds the video's own bitrate list object, not a copy.
        assertSame(video.bitRates, addr.bitRate)
        // The integer duration 15000 is carried on the address as the double 15000.0.
        assertEquals(15000.0, addr.duration, 0.0)
        assertEquals(99L, addr.cdnUrlExpired)
        // The aspect ratio is width over height: 720 / 1280 = 0.5625.
        assertEquals(720f / 1280f, addr.aspectRatio, 0f)
        // Only the H.265 address carries the bytevc1 flag. The normal address keeps false.
        assertFalse(video.getPlayAddrNormal().isBytevc1)

        // Without a usable H.265 address (no uri) the normal one plays.
        val plain = gson.fromJson("""{"play_addr":{"uri":"v2","url_list":["x"]},
            "play_addr_265":{"url_list":["y"]}}""", Video::class.java)
        // play_addr_265 has urls but no uri, so it is passed over and v2 plays.
        assertEquals("v2", plain.getPlayAddr().uri)
        // A video with neither address has no play address.
        assertNull(gson.fromJson("{}", Video::class.java).getPlayAddr())
    }

    @Test
    fun seriesKeepsItsAuthorThroughTheProtobufForm() {
        // Each cover_url entry carries only a uri, and minor_subscribe_status is set to 1, so both
        // can be checked after the round trip.
        val author = gson.fromJson("""{"uid":"42","nickname":"Kiki","minor_subscribe_status":1,
            "avatar_thumb":{"uri":"a","url_list":["http://127.0.0.1/media/a.png"]},
            "cover_url":[{"uri":"c1"},{"uri":"c2"}]}""", User::class.java)
        val series = SeriesStructV2()
        series.seriesId = "s1"
        series.seriesName = "Stars"
        series.author = author

        // The author is a separate model nested in the series, so this encodes and decodes it
        // along with the series fields.
        val back = SeriesStructV2.ADAPTER.decode(SeriesStructV2.ADAPTER.encode(series))
        assertEquals("Stars", back.seriesName)
        assertEquals("Kiki", back.author.nickname)
        assertEquals(1, back.author.minorSubscribeStatus)
        assertEquals(listOf("http://127.0.0.1/media/a.png"), back.author.avatarThumb.urlList)
        // The cover urls come back in the order sent.
        assertEquals(listOf("c1", "c2"), back.author.coverUrls.map(UrlModel::getUri))
        // sec_uid was never sent, and it is still null after the round trip.
        assertNull(back.author.secUid)
    }

    @Test
    fun anItemIsASpecialAnchorOnlyWithAnAnchorOfType1002() {
        // An anchor of type 1002 makes the item special, and its keyword is read as sent.
        val special = gson.fromJson("""{"aweme_id":"1","anchor_info":{"id":"a","type":1002,"keyword":"Shop"}}""", Aweme::class.java)
        assertTrue(special.isSpecialAnchor())
        assertEquals("Shop", special.anchorInfo.keyword)
        // An anchor of any other type does not make the item special.
        assertFalse(gson.fromJson("""{"aweme_id":"2","anchor_info":{"type":3}}""", Aweme::class.java).isSpecialAnchor())
        assertFalse(gson.fromJson("""{"aweme_id":"3"}""", Aweme::class.java).isSpecialAnchor())
        // Calling this on a null reference with no safe call shows that isSpecialAnchor is an
        // extension on a nullable receiver. It returns false rather than throwing.
        assertFalse((null as Aweme?).isSpecialAnchor())
    }
}
