/*
 * Holds one matched snippet of an album search hit, read by Gson from the name, summary and
 * extract_mode keys.
 */
package com.bytedance.ultraman.m_search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TeenSearchAlbumMatchContent(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("summary")
    val summary: String? = "",

    @SerializedName("extract_mode")
    val extractMode: Int? = 0
) : Serializable
