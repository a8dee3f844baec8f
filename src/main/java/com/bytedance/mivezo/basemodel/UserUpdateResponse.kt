/*
 * Pairs the BaseResponse fields with an UpdateUser profile, which may be null.
 */
package com.bytedance.mivezo.basemodel

import com.bytedance.ultraman.basemodel.BaseResponse
import androidx.annotation.Keep

@Keep
data class UserUpdateResponse(
    val user: UpdateUser?
) : BaseResponse()
