/*
 * Gson model holding a title and detail text, both defaulting to empty.
 */
package com.bytedance.ultraman.m_search.model

import com.google.gson.annotations.SerializedName

class SearchNilInfo(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("detail")
        val detail: String = ""
)
