/*
 * Gson model for a recommendation block: a title and an album list, defaulting to an empty string
 * and an empty list.
 */
package com.bytedance.mivezo.m_album_feed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName

@Keep
data class TeenRecommendAlbumModel(

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("albums")
    val albums: List<TeenAlbumInfo> = mutableListOf()

) : BaseResponse()
