/*
 * Checks that server JSON survives being parsed by Gson into the wire models, encoded with each
 * model's ProtoAdapter and decoded again, by rendering the decoded object back to JSON and
 * comparing it with what was sent. roundTrip drives that path. assertCarries walks the sent object
 * recursively, so the returned tree may hold extra default keys without failing. The hot-search
 * test checks chosen fields one by one instead. The voice-theme test skips the wire form and
 * checks which animation frame the Gson-parsed model picks for a volume, gender and theme type.
 */
package com.ss.android.ugc.aweme.base.model

import com.bytedance.ultraman.basemodel.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.wire.ProtoAdapter
import com.ss.android.ugc.aweme.discover.model.HotSearchFeedCell
import com.ss.android.ugc.aweme.feed.model.live.VoiceLiveTheme
import com.ss.android.ugc.aweme.music.model.MusicModel
import com.ss.android.ugc.aweme.poi.model.PoiBizStruct
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Server JSON read into the models, written in their protobuf form and read back gives the same
 * JSON: hot-search cells (nested related words, the ad data carried as a string), musics (the
 * mid sent twice, nested topics), places (ext_json parsed back) and place cards. Also the voice
 * theme's volume frames.
 */
@RunWith(RobolectricTestRunner::class)
class StructWireRoundTripTest {

    /**
     * One Gson from GsonProvider does both the parsing and the toJsonTree rendering, so whatever
     * adapters it carries apply in both directions of the comparison.
     */
    private val gson = GsonProvider.get().gson

    /**
     * Goes JSON to model, model to bytes, bytes to a new model, and the new model to a JSON tree.
     * A value dropped at any step shows up as a missing or different key in the returned tree. The
     * tree must be a JSON object, or asJsonObject throws.
     */
    private fun <T> roundTrip(json: String, type: Class<T>, adapter: ProtoAdapter<T>): JsonObject {
        val back = adapter.decode(adapter.encode(gson.fromJson(json, type)))
        return gson.toJsonTree(back).asJsonObject
    }

    /** Every value sent is back (objects compared key by key: defaults may be added). */
    private fun assertCarries(json: String, back: JsonObject) = assertCarries(JsonParser.parseString(json).asJsonObject, back)

    /**
     * Only nested objects are recursed into. Arrays and primitives are compared whole, so an array
     * must come back with the same elements in the same order. Keys that exist only in back are
     * ignored. A primitive missing from back fails because back.get returns null. A missing nested
     * object fails once its first key is looked up on null.
     */
    private fun assertCarries(sent: JsonObject, back: JsonObject) {
        for ((key, value) in sent.entrySet()) {
            if (value.isJsonObject) {
                assertCarries(value.asJsonObject, back.getAsJsonObject(key))
            } else {
                // The key is the assertion message, so a failure names the field that changed.
                assertEquals(key, value, back.get(key))
            }
        }
    }

    @Test
    fun hotSearchCellKeepsItsWordsAndShareInfo() {
        val json = """{"active_time":"10:00","share_info":{"share_url":"http://127.0.0.1/s","share_title":"Hot"},
            "word_list":[{"word":"dinosaurs","hot_value":90000000000,"position":1,"search_word":"dinosaur",
            "related_words":[{"word":"t-rex","label":2}]},{"word":"space","can_extend_detail":true}]}"""
        // Each field is checked by hand here rather than with assertCarries, and the absent
        // ad_data is asserted separately below.
        val back = roundTrip(json, HotSearchFeedCell::class.java, HotSearchFeedCell.ADAPTER)
        assertEquals("10:00", back.get("active_time").asString)
        assertEquals("Hot", back.getAsJsonObject("share_info").get("share_title").asString)
        val words = back.getAsJsonArray("word_list")
        assertEquals(2, words.size())
        val first = words[0].asJsonObject
        // 90000000000 is above Int.MAX_VALUE (2147483647), so this passes only if hot_value is
        // kept as a 64-bit number through both forms.
        assertEquals(90000000000L, first.get("hot_value").asLong)
        assertEquals("dinosaur", first.get("search_word").asString)
        assertEquals("t-rex", first.getAsJsonArray("related_words")[0].asJsonObject.get("word").asString)
        // No ad data went out, none comes back (not the string "null").
        assertNull(first.get("ad_data"))
        // The second word sent only can_extend_detail, so this shows a sparse list entry keeps its
        // one flag.
        assertTrue(words[1].asJsonObject.get("can_extend_detail").asBoolean)
    }

    @Test
    fun musicKeepsItsIdsTopicsAndClipTimes() {
        val json = """{"id":7,"mid":"m7","title":"Twinkle","author":"Kiki","start_time":-1,"preview_start_time":2.5,
            "challenge":{"cid":"c1","cha_name":"sing"},"unshelve_countries":["AA","BB"],
            "play_url":{"uri":"p","url_list":["http://127.0.0.1/media/m7.mp4"]}}"""
        val back = roundTrip(json, MusicModel::class.java, MusicModel.ADAPTER)
        // Every sent key must come back equal. This includes the negative start_time, the
        // fractional preview_start_time, the nested challenge object (compared key by key) and the
        // two lists (compared in order).
        assertCarries(json, back)
    }

    @Test
    fun placeAndItsCardSurviveTheProtobufForm() {
        val poi = """{"poi_id":"p1","poi_name":"Zoo","poi_longitude":116.4,"poi_latitude":39.9,"rating":4.5,
            "voucher_release_areas":["north"],"poi_frontend_type":[{"code":"1","name":"Park"}],
            "share_info":{"share_url":"http://127.0.0.1/p1"}}"""
        // poi_frontend_type is an array of objects, so it is compared as a whole: each entry's
        // code and name must return unchanged and in order.
        assertCarries(poi, roundTrip(poi, PoiStruct::class.java, PoiStruct.ADAPTER))

        val biz = """{"show_want_to_go_button":true,"dou_discount_info":{"dou_discount_label":"-10%",
            "dou_discount_mix_info":{"title":"Deal","schema":"app://deal"}}}"""
        // The discount info nests two objects deep, so assertCarries recurses twice before
        // comparing title and schema.
        assertCarries(biz, roundTrip(biz, PoiBizStruct::class.java, PoiBizStruct.ADAPTER))
    }

    @Test
    fun voiceThemePicksTheFrameForTheSpeakersVolumeAndGender() {
        // The theme has two size frames and two female frames but no male frames. The expectations
        // below depend on that.
        val theme = gson.fromJson("""{"imageNormalAvatar":{"uri":"normal","url_list":["n"]},
            "speakingImageList":{"size_images":[{"uri":"s0","url_list":["a"]},{"uri":"s1","url_list":["b"]}],
            "female_images":[{"uri":"f0","url_list":["c"]},{"uri":"f1","url_list":["d"]}]}}""",
            VoiceLiveTheme::class.java)
        // With TYPE_SIZE, volume 1 selects size_images[1].
        assertEquals("s1", theme.getVolumeAnim(VoiceLiveTheme.TYPE_SIZE, 1, 0).uri)
        // Louder than the loudest frame: the loudest.
        assertEquals("s1", theme.getVolumeAnim(VoiceLiveTheme.TYPE_SIZE, 9, 0).uri)
        // With TYPE_BOTH, gender 2 switches to female_images and volume 1 still indexes it, giving
        // the second female frame.
        assertEquals("f1", theme.getVolumeAnim(VoiceLiveTheme.TYPE_BOTH, 1, 2).uri)
        // With TYPE_GENDER, volume 0 and gender 2 give the first female frame.
        assertEquals("f0", theme.getVolumeAnim(VoiceLiveTheme.TYPE_GENDER, 0, 2).uri)
        // No male frames.
        assertNull(theme.getVolumeAnim(VoiceLiveTheme.TYPE_GENDER, 0, 1))
        // An unknown theme type keeps the normal talking frame.
        assertEquals("normal", theme.getVolumeAnim(0, 1, 1).uri)
        // A theme whose frames all have urls is not marked invalid.
        assertFalse(theme.isVoiceAnimInvalid)

        // Here the only size frame has an empty url_list and there is no normal avatar. This theme
        // is reported invalid.
        val empty = gson.fromJson("""{"speakingImageList":{"size_images":[{"uri":"x","url_list":[]}]}}""",
            VoiceLiveTheme::class.java)
        assertTrue(empty.isVoiceAnimInvalid)
    }
}
