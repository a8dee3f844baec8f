/*
 * Stores one flag in the "teen_album" Keva repo: isNewGuideShown reads "album_control_new_guide"
 * and defaults to true until setNewGuideShown writes it.
 */
package com.bytedance.ultraman.m_album_feed.utils

import com.bytedance.keva.Keva
import com.bytedance.ultraman.app.AppContextHolder

object AlbumSeekBarPrefs {
    private val repo: Keva
        get() = Keva.getRepoFromSp(AppContextHolder.getContext(), "teen_album", 0)

    val isNewGuideShown: Boolean
        get() = repo.getBoolean("album_control_new_guide", true)

    fun setNewGuideShown(shown: Boolean) {
        repo.storeBoolean("album_control_new_guide", shown)
    }
}
