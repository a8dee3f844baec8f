/*
 * Gson model for one recommended search word. None of its three fields has a public setter.
 */
package com.bytedance.ultraman.m_search.model

import com.google.gson.annotations.SerializedName

class RecommendWord {
    @SerializedName("word")
    var word: String = ""
        private set

    @SerializedName("source")
    private var wordSource = 0 // 单词来源

    @SerializedName("icon")
    var icon = 0
        private set
}
