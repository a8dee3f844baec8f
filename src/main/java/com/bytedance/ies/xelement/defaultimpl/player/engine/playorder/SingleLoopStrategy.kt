/*
 * Looks up the previous, current and next items by index minus one, index and index plus one, the
 * same lookups SequentialStrategy makes.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.playorder

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayOrderStrategy
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist

class SingleLoopStrategy : PlayOrderStrategy {

    override fun previous(playlist: Playlist?): FrameInfo? {
        // At index 0 this returns null, and a null playlist also gives null.
        return playlist?.items?.getOrNull(playlist.index - 1)
    }

    override fun current(playlist: Playlist?): FrameInfo? {
        return playlist?.items?.getOrNull(playlist.index)
    }

    override fun next(playlist: Playlist?): FrameInfo? {
        // With three items and index 2, getOrNull(3) returns null, so nothing wraps to the start.
        return playlist?.items?.getOrNull(playlist.index + 1)
    }
}
