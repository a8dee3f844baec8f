/*
 * Holds optional verification details for a user. @Keep preserves the class under code shrinking,
 * and verificationType defaults to -1 rather than null.
 */
package com.ss.android.ugc.aweme.utils

import androidx.annotation.Keep
import com.ss.android.ugc.aweme.base.model.UrlModel

@Keep
class UserVerify constructor(
    val avatarThumb: UrlModel?=null,
    val customVerify: String?=null,
    val enterpriseVerifyReason: String?=null,

    val verificationType: Int? = -1,

    val weiboVerify: String?=null
)
