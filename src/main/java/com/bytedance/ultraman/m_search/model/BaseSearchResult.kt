/*
 * Base for search responses that adds the Gson-mapped log_pb block; its setter is private, so only
 * deserialization fills it.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbBean
import com.google.gson.annotations.SerializedName

open class BaseSearchResult : BaseResponse() {
    @SerializedName("log_pb")
    var logPb: LogPbBean? = null
        private set
}
