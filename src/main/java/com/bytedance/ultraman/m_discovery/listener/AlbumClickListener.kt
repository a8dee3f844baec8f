/*
 * Callback that hands an album's TeenAlbumInfo to whatever handles its click.
 */
package com.bytedance.ultraman.m_discovery.listener

import com.bytedance.mivezo.basemodel.TeenAlbumInfo

interface AlbumClickListener {
    fun onAlbumClick(album: TeenAlbumInfo)
}
