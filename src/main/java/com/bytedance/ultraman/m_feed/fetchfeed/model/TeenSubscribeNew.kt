/*
 * Response to the has-new check, adding has_new and count, both defaulting to 0, to BaseResponse.
 */
package com.bytedance.ultraman.m_feed.fetchfeed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class TeenSubscribeNew(@SerializedName("has_new") val hasNew: Int = 0, @SerializedName("count") val count: Int = 0) : BaseResponse()
