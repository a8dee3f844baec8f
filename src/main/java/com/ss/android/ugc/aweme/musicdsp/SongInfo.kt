/*
 * Gson-mapped pair of group and song ids, each an empty string by default.
 */
package com.ss.android.ugc.aweme.musicdsp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SongInfo {
    @SerializedName("group_id")
    var groupId: String = ""
    @SerializedName("song_id")
    var songId: String = ""
}
