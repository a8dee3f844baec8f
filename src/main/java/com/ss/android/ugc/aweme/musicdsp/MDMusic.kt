/*
 * Extends MusicModel with an HSV cover color and a string music status, both null by default.
 */
package com.ss.android.ugc.aweme.musicdsp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.music.model.MusicModel

@Keep
class MDMusic : MusicModel() {
    @SerializedName("cover_color_hsv")
    var coverColorHsv: HSVStruct? = null
    @SerializedName("music_status")
    var musicStatus: String? = null
}
