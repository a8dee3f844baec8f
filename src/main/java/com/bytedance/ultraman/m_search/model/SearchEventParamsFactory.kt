/*
 * Builds tracking params from a RecommendWord. isTopic is 1 when icon equals 1 and 0 otherwise,
 * trendingWordsFrom is fixed, and groupId is left empty.
 */
package com.bytedance.ultraman.m_search.model

/**
 * 搜索埋点上报的数据
 * */

fun RecommendWord.isHotWord(): Boolean {
    return this.icon == 1
}

fun RecommendWord.generateMobParam(wordsSource: String, wordsPosition: Int): SearchEventParams {
    return SearchEventParams(
        wordsContent = this.word,
        wordsPosition = wordsPosition,
        wordsSource = wordsSource,
        trendingWordsFrom = "recom_search",
        isTopic = if (isHotWord()) 1 else 0
    )
}
