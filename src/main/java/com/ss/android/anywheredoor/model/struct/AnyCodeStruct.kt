/*
 * Serializable holder for a nullable code_content string, kept by @Keep through code shrinking.
 */
package com.ss.android.anywheredoor.model.struct

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AnyCodeStruct(
    @SerializedName("code_content")
    val content: String?
) : Serializable
