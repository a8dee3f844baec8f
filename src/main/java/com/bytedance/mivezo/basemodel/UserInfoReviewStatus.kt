/*
 * Carries a review status code for the nickname, read from the nickname_st key.
 */
package com.bytedance.mivezo.basemodel

import com.bytedance.ultraman.basemodel.BaseResponse
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoReviewStatus(
    @SerializedName("nickname_st")
    var nicknameSt: Int = 0,
) : BaseResponse()
