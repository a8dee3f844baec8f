/*
 * Finds the previous, current and next playlist items, wrapping around at both ends. A null
 * playlist gives null.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.playorder

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayOrderStrategy
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist

class ListLoopStrategy : PlayOrderStrategy {
    override fun previous(playlist: Playlist?) = playlist?.run {
        // With three items and index 0, this picks index 2. With an empty list, getOrNull(-1)
        // returns null.
        items.getOrNull(if (index - 1 < 0) items.lastIndex else index - 1)
    }

    override fun current(playlist: Playlist?) = playlist?.items?.getOrNull(playlist.index)

    override fun next(playlist: Playlist?) = playlist?.run {
        // With three items and index 2, this wraps to 0. With an empty list, lastIndex is -1, so
        // it picks index 0 and getOrNull returns null.
        items.getOrNull(if (index + 1 > items.lastIndex) 0 else index + 1)
    }
}
