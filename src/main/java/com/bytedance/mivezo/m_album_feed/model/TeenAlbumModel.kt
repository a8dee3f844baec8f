/*
 * Gson response model for one album feed page: the video list, has_more flag, log_pb data and
 * min/max cursors, mapped by their JSON keys on top of BaseResponse.
 */
package com.bytedance.mivezo.m_album_feed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbBean
import com.google.gson.annotations.SerializedName

@Keep
data class TeenAlbumModel(
    @SerializedName("aweme_list")
    var items: List<Aweme>? = null,

    @SerializedName("has_more")
    var hasMore: Int? = 0,

    @SerializedName("log_pb")
    var logPb: LogPbBean? = null,

    @SerializedName("min_cursor")
    var minCursor: Int? = 0,

    @SerializedName("max_cursor")
    var maxCursor: Int? = 0

) : BaseResponse()
