/*
 * Holds one page request's album, cursor and type as fetch reads them.
 */
package com.bytedance.ultraman.m_album_feed.paging

import com.bytedance.mivezo.basemodel.TeenAlbumInfo

class AlbumPageRequest(private val albumInfo: TeenAlbumInfo?) {

    val albumId: String
        get() = albumInfo?.albumId ?: ""

    var cursor: Int = 0
    var type: Int = 0

}
