package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep

/**
 * user stays null when the response carries no user object.
 */
@Keep
data class UserResponse(
    val user: User? = null,
) : BaseResponse()
