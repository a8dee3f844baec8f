/*
 * Reads episode, progress, id and orientation from an album's info. Every helper accepts null, so
 * callers can pass an Aweme's teenAlbumInfo directly. findIndexByEpisode builds on
 * getCurrentEpisode, so it follows the same zero default.
 */
package com.bytedance.ultraman.m_album_feed.util

import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.basemodel.Aweme

/**
 * Reads an album's play state. A missing album or status counts as episode 0 / progress 0.
 */
object TeenAlbumUtils {

    /** Orientation value of an album whose videos are shot upright. */
    private const val ORIENTATION_PORTRAIT = 1

    fun getCurrentEpisode(albumInfo: TeenAlbumInfo?): Int {
        return albumInfo?.status?.currentEpisode ?: 0
    }

    /** The recorded play position of the current episode, as the server keeps it. */
    fun getRecordProgress(albumInfo: TeenAlbumInfo?): Long {
        return albumInfo?.status?.recordProgress ?: 0L
    }

    fun hasAlbumId(albumInfo: TeenAlbumInfo?): Boolean {
        // False for a null album and for a null or empty id.
        return !albumInfo?.albumId.isNullOrEmpty()
    }

    fun isPortrait(albumInfo: TeenAlbumInfo?): Boolean {
        // A null album or orientation is not equal to the constant, so it counts as not portrait.
        return albumInfo?.orientation == ORIENTATION_PORTRAIT
    }

    /** Index of the item that is [episode] of its album, or -1. */
    fun findIndexByEpisode(items: List<Aweme>?, episode: Int): Int {
        // Returns the first match, and a null list gives -1. Items without album info count as
        // episode 0, so asking for episode 0 matches the first such item. Example: for episodes
        // [3, 4, 5], episode 4 gives 1.
        return items?.indexOfFirst { getCurrentEpisode(it.teenAlbumInfo) == episode } ?: -1
    }
}
