/*
 * Builds the body for a profile update; each field defaults to null, so a caller sets only what
 * changes.
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike UpdateUser, age is a String here and gender may be null.
 */
@Keep
data class UserUpdateRequest(
    val nickname: String? = null,
    val gender: Int? = null,
    val signature: String? = null,
    val birthday: String? = null,
    @SerializedName("avatar_uri")
    val avatarUri: String? = null,
    @SerializedName("cover_uri")
    val coverUri: String? = null,
    @SerializedName("cover_source")
    val coverSource: String? = null,
    @SerializedName("page_from")
    val pageFrom: String? = null,
    val age: String? = null,
)
