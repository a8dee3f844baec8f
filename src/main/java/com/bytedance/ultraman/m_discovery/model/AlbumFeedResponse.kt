/*
 * Gson model for one album-feed page, holding a status code and message, the albums, a cursor and
 * an integer has-more flag.
 */
package com.bytedance.ultraman.m_discovery.model

import androidx.annotation.Keep
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking because Gson fills these fields by reflection.
 */
@Keep
class AlbumFeedResponse {
    @SerializedName("status_code")
    var statusCode: Int = 0
        private set

    @SerializedName("status_msg")
    var statusMsg: String? = null
        private set

    @SerializedName("albums")
    val albums: MutableList<TeenAlbumInfo> = mutableListOf()

    @SerializedName("cursor")
    var cursor: Long = 0
        private set

    @SerializedName("has_more")
    var hasMore: Int = 0
        private set
}
