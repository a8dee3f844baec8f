/*
 * Describes a user through nullable Gson-mapped fields: nickname, avatar and two ids, plus a
 * follow status that the constructor defaults to zero.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

import java.io.Serializable

class FeedUserInfo(
        @SerializedName("nickname") var nickname: String? = null,
        @SerializedName("avatar") var avatar: UrlModel? = null,
        @SerializedName("uid") var uid: String? = null,
        @SerializedName("sec_uid") var secUid: String? = null,
        @SerializedName("follow_status") var followStatus: Int = 0
) : Serializable
