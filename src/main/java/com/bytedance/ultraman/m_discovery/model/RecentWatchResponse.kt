/*
 * Gson model for recently watched albums, with status and age-description strings.
 */
package com.bytedance.ultraman.m_discovery.model

import androidx.annotation.Keep
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName

@Keep
class RecentWatchResponse {
    @SerializedName("status_code")
    var statusCode: Int = 0
        private set
    
    @SerializedName("status_msg")
    var statusMsg: String? = null
        private set
    
    /**
     * Unlike the other album lists, this one is nullable and stays null when albums is absent.
     */
    @SerializedName("albums")
    var recentWatch: MutableList<TeenAlbumInfo>? = null
        private set

    @SerializedName("age_desc")
    val ageDesc: Array<String> = arrayOf("", "")
}
