/*
 * Checks two JSON-reading behaviours of discover models with a plain Gson. A disclaimer's escaped
 * line breaks become real newlines that then survive its wire form. An ad track's item id list
 * ends up stored as JSON text whether it arrives as an array or as a string.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DiscoverStructJsonTest {

    @Test
    fun disclaimerTextGetsRealLineEndsAndSurvivesTheProtobufForm() {
        // The raw string doubles the backslashes, so after JSON decoding the content holds a
        // literal backslash-n and backslash-r-backslash-n. The model turns both into a single real
        // newline, as the next line expects.
        val struct = Gson().fromJson("""{"title":"Note","content":"one\\ntwo\\r\\nthree"}""", DisclaimerStruct::class.java)
        assertEquals("one\ntwo\nthree", struct.content)
        val back = DisclaimerStruct.ADAPTER.decode(DisclaimerStruct.ADAPTER.encode(struct))
        assertEquals("one\ntwo\nthree", back.content)
        assertEquals("Note", back.title)
    }

    @Test
    fun adItemIdsSentAsAListAreKeptAsJsonText() {
        val gson = Gson()
        val listForm = gson.fromJson("""{"item_id_list":[1,2]}""", AdTrackInfo::class.java)
        val textForm = gson.fromJson("""{"item_id_list":"[1,2]"}""", AdTrackInfo::class.java)
        // Both inputs serialize to the same JSON, so the array [1,2] was turned into the text
        // "[1,2]" on reading.
        assertEquals(gson.toJson(textForm), gson.toJson(listForm))
        assertTrue(gson.toJson(listForm), gson.toJson(listForm).contains(""""item_id_list":"[1,2]""""))
    }
}
