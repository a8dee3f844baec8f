/*
 * Gson-mapped page of subscribed users with a paging cursor and has-more value; applyLogPbToUsers
 * copies the response's impression id onto each listed user as its requestId.
 */
package com.bytedance.mivezo.m_profile.subscribe.list

import android.text.TextUtils
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbBean
import com.bytedance.ultraman.basemodel.User
import com.google.gson.annotations.SerializedName

class SubscribeListResponse : BaseResponse() {
    @SerializedName(value = "subscribing_list")
    val subscribingList: ArrayList<User>? = null
    @SerializedName(value = "cursor")
    val cursor: Int = 0
    @SerializedName(value = "has_more")
    val hasMore: Int = 0
    @SerializedName(value = "log_pb")
    private val logPb: LogPbBean? = null

    fun applyLogPbToUsers() {
        // An empty or missing imprId leaves every user's requestId untouched, and a null list is
        // skipped as well.
        if (TextUtils.isEmpty(logPb?.imprId)) {
            return
        }

        val requestId = logPb?.imprId
        subscribingList?.let {
            for (user in it) {
                user.requestId = requestId
            }
        }
    }
}
