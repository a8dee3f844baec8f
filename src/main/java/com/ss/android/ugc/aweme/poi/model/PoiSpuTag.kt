/*
 * A tag type code and its text content for an SPU, both nullable and null when missing from the
 * JSON.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiSpuTag(@SerializedName("tag_type")
                val tagType: Int? = null, @SerializedName("content")
                val content: String? = null) : Serializable
