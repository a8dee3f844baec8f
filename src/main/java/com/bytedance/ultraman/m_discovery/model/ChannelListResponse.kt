/*
 * Gson model of the channel list response, holding status, the channels and a top age-description
 * string.
 */
package com.bytedance.ultraman.m_discovery.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ChannelListResponse {
    @SerializedName("status_code")
    var statusCode: Int = 0
        private set
    @SerializedName("status_msg")
    var statusMsg: String? = null
        private set

    @SerializedName("channel_list")
    val channelList = mutableListOf<Channel>()

    /**
     * This stays an empty string when the key is missing from the JSON.
     */
    @SerializedName("age_desc_top")
    val ageDescTop: String = ""

}
