/*
 * Wraps a possibly absent User alongside the fields of BaseResponse.
 */
package com.bytedance.mivezo.basemodel

import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.basemodel.BaseResponse
import androidx.annotation.Keep

@Keep
data class UserResponse(
    val user: User? = null,
) : BaseResponse()
