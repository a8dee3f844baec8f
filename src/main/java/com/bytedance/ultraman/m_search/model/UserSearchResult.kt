/*
 * Gson model of a user search page; its fields are private, and only the user list, cursor and
 * more-pages flag are exposed.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.basemodel.User
import com.google.gson.annotations.SerializedName

class UserSearchResult : BaseSearchResult() {
    @SerializedName("type")
    private var type = 0
    @SerializedName("user_list")
    private var userList: List<User>? = null
    @SerializedName("cursor")
    private var cursor = 0
    @SerializedName("has_more")
    private var hasMore = 0
    @SerializedName("search_nil_info")
    private var searchNilInfo: SearchNilInfo2? = null
    @SerializedName("myself_user_id")
    private var myselfUserId = ""
    @SerializedName("input_keyword")
    private var inputKeyword = ""

    fun getUserList(): List<User>? {
        return userList
    }

    fun getCursor(): Int {
        return cursor
    }

    /**
     * Stamps every user with logPb's imprId as requestId, and changes nothing when that id is null
     * or empty.
     */
    fun setRequestIdOnUsers() {
        val logId = logPb?.imprId
        if (logId.isNullOrEmpty()) {
            return
        }
        userList?.forEach {
            it.requestId = logId
        }
    }

    /**
     * Non-zero has_more means more pages.
     */
    fun hasMore(): Boolean = hasMore != 0
}
