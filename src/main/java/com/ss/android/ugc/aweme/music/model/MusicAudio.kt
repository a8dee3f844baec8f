/*
 * Carries playback data for one audio track, filled by Gson from JSON keys: loudness and peak as
 * doubles, the play URL as a UrlModel, and its start and duration as integers.
 */
package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class MusicAudio : Serializable {
    @SerializedName("volume_loudness")
    private var volumeLoudness = 0.0

    @SerializedName("volume_peak")
    private var volumePeak = 0.0

    @SerializedName("play_url_start")
    private var playUrlStart = 0

    @SerializedName("play_url")
    private var playUrl: UrlModel? = null

    @SerializedName("play_url_duration")
    private var playUrlDuration = 0
}
