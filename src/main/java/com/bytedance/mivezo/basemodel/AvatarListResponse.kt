/*
 * Response body that adds the list of avatar URL models under "avatar_list" to the BaseResponse
 * fields.
 */
package com.bytedance.mivezo.basemodel

import com.bytedance.ultraman.basemodel.BaseResponse
import com.ss.android.ugc.aweme.base.model.UrlModel
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarListResponse(
    @SerializedName("avatar_list") val avatarList: List<UrlModel>? = null
) : BaseResponse()
