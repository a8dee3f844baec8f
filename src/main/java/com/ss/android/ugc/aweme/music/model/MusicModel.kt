package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The base of a music as the music lists send it: its id (mid, also sent as id_str). Music kinds
 * with more fields (e.g. the music discovery's MDMusic) extend it.
 */
open class MusicModel : Serializable {
    @SerializedName(value = "mid", alternate = ["id_str"])
    var mid: String? = null
}
