/*
 * Gson model for one page of works: cursor, a has_more flag where 1 means more pages, the item
 * list and log_pb. setAwemeListRequestId copies the log_pb impression id onto every item, and the
 * ViewModel calls it before reading the list.
 */
package com.bytedance.ultraman.m_profile.awemelist.work

import android.text.TextUtils
import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbBean
import com.google.gson.annotations.SerializedName

@Keep
data class UserAuthorPostResponse(
        @SerializedName("cursor")
        var cursor: Long = 0,

        @SerializedName("has_more")
        var hasMore: Int = 0,

        @SerializedName("aweme_list")
        var awemeList: List<Aweme>? = null,

        @SerializedName("log_pb")
        var logPb: LogPbBean? = null) : BaseResponse() {
    fun setAwemeListRequestId() {
        // When log_pb is missing or its imprId is empty, the items keep their current requestId.
        if (TextUtils.isEmpty(logPb?.imprId)) {
            return
        }
        val requestId = logPb?.imprId
        awemeList?.forEach { aweme ->
            aweme.requestId = requestId
        }
    }
}
