/*
 * Gson model of a video search page: the video list, paging cursor and more-pages flag, and
 * optional text for an empty result.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.basemodel.Aweme
import com.google.gson.annotations.SerializedName

class SearchAwemeResult(
    @SerializedName("aweme_list")
    var awemeList: List<Aweme>? = null,
    @SerializedName("has_more")
    var hasMore: Int = 0,
    @SerializedName("cursor")
    var cursor: Long = 0,
    @SerializedName("backtrace")
    var backtrace: String = "",
    @SerializedName("search_nil_text")
    var searchNilText: SearchNilText? = null
) : BaseSearchResult() {
    /**
     * Any non-zero has_more counts as more pages.
     */
    fun hasMore(): Boolean = hasMore != 0
}
