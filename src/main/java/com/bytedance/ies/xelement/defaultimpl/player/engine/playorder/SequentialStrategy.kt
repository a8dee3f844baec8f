/*
 * Finds the neighbours of the current playlist item without wrapping. A null playlist, or an index
 * past either end, gives null.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.playorder

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayOrderStrategy
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist

class SequentialStrategy : PlayOrderStrategy {

    override fun previous(playlist: Playlist?): FrameInfo? {
        // At index 0 this asks for -1, and getOrNull returns null.
        return playlist?.items?.getOrNull(playlist.index - 1)
    }

    override fun current(playlist: Playlist?): FrameInfo? {
        return playlist?.items?.getOrNull(playlist.index)
    }

    override fun next(playlist: Playlist?): FrameInfo? {
        // With three items and index 2, this asks for 3 and returns null.
        return playlist?.items?.getOrNull(playlist.index + 1)
    }

}
