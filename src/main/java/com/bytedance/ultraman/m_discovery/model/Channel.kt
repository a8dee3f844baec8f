/*
 * Serializable Gson model of a channel id and name, both nullable; with no equals override,
 * channels compare by reference.
 */
package com.bytedance.ultraman.m_discovery.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Channel : Serializable {
    @SerializedName("channel_id")
    var channelId: String? = null

    @SerializedName("channel_name")
    var channelName: String? = null
}
