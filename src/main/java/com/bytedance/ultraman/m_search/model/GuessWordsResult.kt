package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.basemodel.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 搜索推荐词数据
 * */
class GuessWordsResult(
    @SerializedName("word_list")
    val wordList: MutableList<RecommendWord>? = null
) : BaseResponse()
