/*
 * Holds a group id, an untyped word list and popup bubble settings. The delay is kept as text, so
 * a JSON number like 3 arrives as "3".
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBubbleStruct : Serializable {

    @SerializedName("group_id")
    private var groupId: String? = null
    @SerializedName("word_list")
    private var wordList: List<Any>? = null
    @SerializedName("popping_bubble")
    private var poppingBubble: String? = null
    @SerializedName("popping_bubble_delay")
    private var poppingBubbleDelay: String? = null
    @SerializedName("popping_bubble_text")
    private var poppingBubbleText: String? = null

}
