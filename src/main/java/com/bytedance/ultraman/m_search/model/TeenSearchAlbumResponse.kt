/*
 * Gson data class for one album search page: result pairs, backup albums, search_id, cursor and
 * has_more. @Keep stops shrinking from renaming these reflected fields.
 */
package com.bytedance.ultraman.m_search.model

import androidx.annotation.Keep
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName

@Keep
data class TeenSearchAlbumResponse(
    @SerializedName("search_id")
    var searchId: String? = "",
    @SerializedName("search_album_list")
    var searchAlbumList: MutableList<TeenSearchAlbumPair> = mutableListOf(),
    @SerializedName("has_more")
    var hasMore: Boolean = false,
    @SerializedName("backup_albums")
    var backupAlbumList: MutableList<TeenAlbumInfo> = mutableListOf(),
    @SerializedName("cursor")
    var cursor: Int = 0
) : BaseSearchResult()
