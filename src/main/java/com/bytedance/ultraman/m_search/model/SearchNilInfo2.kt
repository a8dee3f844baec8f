/*
 * Serializable Gson model for the search_nil fields. All four fields are private and nullable, so
 * each stays null unless the JSON supplies it.
 */
package com.bytedance.ultraman.m_search.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchNilInfo2 : Serializable {
    @SerializedName("search_nil_type")
    private var searchNilType: String? = null

    @SerializedName("search_nil_item")
    private var searchNilItem: String? = null

    @SerializedName("is_load_more")
    private var isLoadMore: String? = null

    @SerializedName("text_type")
    private var textType: Int? = null
}
