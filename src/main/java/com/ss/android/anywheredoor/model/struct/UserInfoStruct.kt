/*
 * Serializable Gson model of a user's nullable name and email, read from username and email.
 */
package com.ss.android.anywheredoor.model.struct

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UserInfoStruct (

    @SerializedName("username")
    val userName : String?,

    @SerializedName("email")
    val email: String?
): Serializable
