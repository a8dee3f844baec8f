/*
 * Pairs an icon type with its text. The text defaults to an empty string and the type defaults to
 * null.
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class IconStruct(@SerializedName("icon_type") val iconType: Int? = null,
                      @SerializedName("icon_text") val iconText: String = ""
) : Serializable
