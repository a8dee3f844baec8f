/*
 * Checks wire round trips of feed models. VideoControl parsed from server JSON keeps its set
 * values and its unset null through encode and decode, and falls back to its own defaults when
 * decoded from an empty message. ReadingBarStructV2 encodes with its required fields set and
 * refuses to decode without them.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.Gson
import com.ss.ugc.aweme.ReadingBarStructV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FeedStructWireTest {

    @Test
    fun videoControlParsedFromServerJsonSurvivesTheProtobufForm() {
        // extra_key has no matching field in the model and is not checked. allow_stitch is not
        // sent at all.
        val json = """{"allow_download":true,"share_type":2,"timer_status":0,"allow_music":false,"extra_key":7}"""
        val control = Gson().fromJson(json, VideoControl::class.java)
        assertEquals(2, control.shareType)
        assertFalse(control.allowMusic)
        // The unsent nullable field stays null after parsing rather than taking a default.
        assertNull(control.allowStitch)

        val back = VideoControl.ADAPTER.decode(VideoControl.ADAPTER.encode(control))
        assertEquals(true, back.allowDownload)
        assertEquals(2, back.shareType)
        assertEquals(0, back.timerStatus)
        assertFalse(back.allowMusic)
        // It is still null after the round trip, so decoding does not fill it in.
        assertNull(back.allowStitch)

        // Fields absent from a message keep the model's own defaults.
        val empty = VideoControl.ADAPTER.decode(ByteArray(0))
        // An empty byte array is a message with no fields. The 1 and true here are the model's own
        // defaults, unlike the explicit 0 and false parsed above.
        assertEquals(1, empty.timerStatus)
        assertTrue(empty.allowMusic)
    }

    @Test
    fun aReadingBarWithoutItsRequiredFieldsIsRejected() {
        // Built with only some constructor arguments set. This passes through encode and decode,
        // while the empty message below lacks the required ones.
        val bar = ReadingBarStructV2("7", null, "Read on", "app://read", null, null, null, null, null)
        assertEquals("Read on", ReadingBarStructV2.ADAPTER.decode(ReadingBarStructV2.ADAPTER.encode(bar)).title)
        try {
            // The expected IllegalStateException is caught and ignored, so reaching the catch is
            // the passing path.
            ReadingBarStructV2.ADAPTER.decode(ByteArray(0))
            fail("a bar without id, title and open_url must not decode")
        } catch (expected: IllegalStateException) {
        }
    }
}
