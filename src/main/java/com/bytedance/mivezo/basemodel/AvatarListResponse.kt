package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Avatar list response; the list stays null when the field is absent.
 */
@Keep
data class AvatarListResponse(
    @SerializedName("avatar_list") val avatarList: List<UrlModel>? = null
) : BaseResponse()
