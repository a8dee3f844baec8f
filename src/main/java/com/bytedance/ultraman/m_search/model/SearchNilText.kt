/*
 * Gson model with one content string, empty when the field is absent.
 */
package com.bytedance.ultraman.m_search.model

import com.google.gson.annotations.SerializedName

class SearchNilText(
        @SerializedName("content")
        val content: String = ""
)
