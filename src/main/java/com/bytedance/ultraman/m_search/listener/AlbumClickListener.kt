/*
 * Callback for a tap on an album result, with the tapped view, its list position and the request's
 * search id.
 */
package com.bytedance.ultraman.m_search.listener

import android.content.Context
import android.view.View
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair

interface AlbumClickListener {
    fun onAlbumClick(
        context: Context,
        pair: TeenSearchAlbumPair,
        pos: Int,
        searchId: String,
        view: View
    )
}
