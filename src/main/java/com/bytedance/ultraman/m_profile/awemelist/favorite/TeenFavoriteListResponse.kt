/*
 * Holds the favorite list reply as Gson parses it, reading the paging cursor from either the
 * cursor or the max_time key. It can also copy the reply's impression id onto each video as its
 * request id.
 */
package com.bytedance.ultraman.m_profile.awemelist.favorite

import android.text.TextUtils
import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbBean
import com.google.gson.annotations.SerializedName

/**
 * 喜欢列表接口的返回数据
 */
@Keep
class TeenFavoriteListResponse(

    @SerializedName("cursor", alternate = ["max_time"])
    var cursor: Long = 0L,

    @SerializedName("has_more")
    var hasMore: Boolean = false,

    @SerializedName("aweme_list")
    var items: List<Aweme>? = null,

    @SerializedName("log_pb")
    var logPb: LogPbBean? = null,

    @SerializedName("invalid_item_count")
    var invalidItemCount: Int = 0,

    @SerializedName("is_hiding_invalid_item")
    var hidingInvalidItem: Int = 0,

    @SerializedName("invalid_item_text")
    var invalidItemText: String? = null

) : BaseResponse() {


    fun setAwemeListRequestId() {
        // With no impression id it returns early, so any request ids already on the videos are
        // kept; a null list is also a no-op.
        if (TextUtils.isEmpty(logPb?.imprId)) {
            return
        }
        val requestId: String? = logPb?.imprId
        items?.forEach {
            it.requestId = requestId
        }
    }

}
