/*
 * Gson-mapped page of the subscription feed, holding the items, log data, status, has_more flag
 * and the next cursor.
 */
package com.bytedance.ultraman.m_feed.fetchfeed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbBean
import com.google.gson.annotations.SerializedName

@Keep
class TeenFeedItemList {

    @SerializedName("aweme_list")
    var items: List<Aweme>? = null

    @SerializedName("log_pb")
    var logPb: LogPbBean? = null

    /**
     * Has no serialized name, and its setter copies the value onto each item in items, so it must
     * be set after items is filled.
     */
    var requestId: String? = null
        set(value) {
            field = value
            items?.forEach {
                it.requestId = value
            }
        }

    @SerializedName("status_msg")
    var statusMsg: String? = null

    @SerializedName("status_code")
    var statusCode: Int? = 0

    @SerializedName("has_more")
    var hasMore: Int? = 0

    @SerializedName("cursor")
    var cursor: Long? = 0
}
