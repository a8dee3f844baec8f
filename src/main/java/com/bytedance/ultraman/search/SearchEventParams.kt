package com.bytedance.ultraman.search

import java.io.Serializable

/**
 * Where a search was entered from, for the enter_search and result reports: the entering page and
 * method, the video/author/album on screen then, and the page before.
 */
data class SearchEventParams(
    val enterFrom: String = "",
    val groupId: String = "",
    val authorId: String = "",
    val enterMethod: String = "",
    val fromGid: String = "",
    val fromUid: String = "",
    val previousPage: String = "",
    val albumId: String = ""
) : Serializable
