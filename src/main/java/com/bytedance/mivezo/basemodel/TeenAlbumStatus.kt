/*
 * Album playback state: current, recorded and total episode counts, a progress value and a play
 * count. Some property names differ from their JSON keys, so SerializedName maps them.
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TeenAlbumStatus(@SerializedName("current_episode") val currentEpisode: Int? = 0,
                           @SerializedName("record_episode") val recordEpisode: Int? = 0,
                           @SerializedName("total_episodes") val totalEpisode: Int? = 0,
                           @SerializedName("progress") val recordProgress: Long? = 0L,
                           @SerializedName("play_times") val playTimes: Long? = 0L) : Serializable
