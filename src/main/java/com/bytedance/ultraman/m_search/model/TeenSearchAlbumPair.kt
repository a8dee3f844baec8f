/*
 * Pairs an album with the snippets that matched a search, plus a search id and a recommendation
 * flag, all mapped from JSON by Gson.
 */
package com.bytedance.ultraman.m_search.model

import androidx.annotation.Keep
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * matchContents defaults to an empty mutable list when built through the constructor, so callers
 * there need no null check.
 */
@Keep
data class TeenSearchAlbumPair(
    @SerializedName("album")
    var album: TeenAlbumInfo? = null,

    @SerializedName("match_contents")
    var matchContents: MutableList<TeenSearchAlbumMatchContent> = mutableListOf(),

    @SerializedName("search_id")
    var searchId: String? = null,

    @SerializedName("is_recommend")
    var isRecommend: Boolean = false
) : Serializable
