/*
 * Titled block that groups albums. The album list is mutable and starts empty, so callers can
 * append to it directly.
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeenBlockItem(
    @SerializedName("block_id") val blockId: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("albums") val albums: MutableList<TeenAlbumInfo> = mutableListOf()
)
