/*
 * Carries a minimal user record with IDs, nickname, avatar and follow status, as read by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Gson matches names case-sensitively, so the follow status comes only from the capitalised
 * FollowStatus key; otherwise it stays 0.
 */
data class PoiSimpleUserStruct(
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("sec_uid")
        val secUid: String? = null,
        @SerializedName("nickname")
        val nickName: String? = null,
        @SerializedName("avatar_thumb")
        val avatar: UrlModel? = null,
        @SerializedName("FollowStatus")
        val followStatus: Int = 0
) : Serializable
