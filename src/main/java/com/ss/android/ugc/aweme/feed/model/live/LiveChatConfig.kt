/*
 * Holds settings for a live chat preview: a style code, a PreviewGuide, three untyped message
 * lists, three timing values whose keys end in _ms, and a realtime flag.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LiveChatConfig : Serializable {

    companion object {
    }

    @SerializedName("style")
    private var style: Int = 0
    @SerializedName("preview_guide")
    private var previewGuide: PreviewGuide? = null
    /**
     * These lists have no element type, so Gson turns each JSON object in them into a map and each
     * number into a Double.
     */
    @SerializedName("metas")
    private var metas: List<Any>? = null
    @SerializedName("chat_msgs")
    private var chatMsgs: List<Any>? = null
    @SerializedName("force_insertion")
    private var forceInsertion: List<Any>? = null
    @SerializedName("scroll_after_ms")
    private var scrollAfterMs: Long = 0
    @SerializedName("message_scroll_after_ms")
    private var messageScrollAfterMs: Long = 0
    @SerializedName("message_scroll_interval_ms")
    private var messageScrollIntervalMs: Long = 0
    @SerializedName("need_realtime")
    private var needRealtime: Boolean = false
    @SerializedName("preview_intro")
    private var previewIntro: String? = null

}
