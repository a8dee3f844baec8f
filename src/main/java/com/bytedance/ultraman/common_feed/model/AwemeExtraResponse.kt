/*
 * Response holding a string-keyed map of AwemeExtra entries, which stays an empty map when the
 * JSON lacks the key.
 */
package com.bytedance.ultraman.common_feed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class AwemeExtraResponse(
    @SerializedName("aweme_extra_info")
    var albumInfo: MutableMap<String, AwemeExtra> = HashMap()
) :BaseResponse()
