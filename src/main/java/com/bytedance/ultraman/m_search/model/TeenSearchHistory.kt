package com.bytedance.ultraman.m_search.model

import com.google.gson.annotations.SerializedName

/**
 * 青少年搜索历史
 */
data class TeenSearchHistory(
    @SerializedName("keyword")
    val keyword: String = "",
    @SerializedName("type")
    val type: Int = 0
)
