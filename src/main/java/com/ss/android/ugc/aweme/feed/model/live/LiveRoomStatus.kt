/*
 * Reports a live room's status code, its LiveUser, a preview text and a map of notification
 * images.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LiveRoomStatus : Serializable {

    companion object {
    }

    @SerializedName("live_status")
    private var liveStatus: Int = 0
    @SerializedName("live_user")
    private var liveUser: com.ss.android.ugc.aweme.feed.model.live.vs.LiveUser? = null
    /**
     * Gson turns each JSON key into an Int, so "2" becomes 2, and a non-numeric or repeated key
     * fails the parse.
     */
    @SerializedName("live_notify_light")
    private var liveNotifyLight: Map<Int, ImageModel>? = null
    @SerializedName("preview_text")
    private var previewText: String? = null

}
