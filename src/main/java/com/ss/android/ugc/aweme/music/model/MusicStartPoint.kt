/*
 * Wraps a single integer start point that Gson reads from start_point.
 */
package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MusicStartPoint : Serializable {
    @SerializedName("start_point")
    private var startPoint = 0
}
