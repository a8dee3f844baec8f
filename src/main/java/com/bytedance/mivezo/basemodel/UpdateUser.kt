/*
 * Holds the user profile returned by an update call, read from JSON with its snake_case avatar
 * keys mapped by @SerializedName.
 */
package com.bytedance.mivezo.basemodel

import com.bytedance.ultraman.basemodel.BaseResponse
import com.ss.android.ugc.aweme.base.model.UrlModel
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep 0, empty or null.
 */
@Keep
data class UpdateUser(
    val age: Int = 0,
    val birthday: String = "",
    @SerializedName("avatar_medium")
    val avatarMedium: UrlModel? = null,
    @SerializedName("avatar_thumb")
    val avatarThumb: UrlModel? = null,
    @SerializedName("avatar_larger")
    val avatarLarger: UrlModel? = null,
    val signature: String? = null,
    val gender: Int = 0,
    val nickname: String = "",
    val short_id: String? = null,
    val uid: String? = null
) : BaseResponse()
