/*
 * Immutable bundle of tracking fields for one search word. It has value equality, so two bundles
 * with the same six fields compare equal and hash alike.
 */
package com.bytedance.ultraman.m_search.model

/**
 *  用于埋点上报
 *  */
class SearchEventParams(
    val wordsContent: String = "",
    val wordsPosition: Int = -1,
    val wordsSource: String = "",
    val groupId: String = "",
    val trendingWordsFrom: String = "",
    val isTopic: Int = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchEventParams) return false

        if (wordsContent != other.wordsContent) return false
        if (wordsPosition != other.wordsPosition) return false
        if (wordsSource != other.wordsSource) return false
        if (groupId != other.groupId) return false
        if (trendingWordsFrom != other.trendingWordsFrom) return false
        if (isTopic != other.isTopic) return false

        return true
    }

    /**
     * This is the usual 31-multiplier hash over the same six fields that equals compares, which
     * keeps hashing consistent with equality. The two Int fields are added in directly.
     */
    override fun hashCode(): Int {
        var result = wordsContent.hashCode()
        result = 31 * result + wordsPosition
        result = 31 * result + wordsSource.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + trendingWordsFrom.hashCode()
        result = 31 * result + isTopic
        return result
    }

    override fun toString(): String {
        return "SearchGuessWordParam(wordsContent=$wordsContent, wordsPosition=$wordsPosition, wordsSource=$wordsSource, groupId=$groupId, trendingWordsFrom=$trendingWordsFrom, isTopic=$isTopic)"
    }
}
