/*
 * Maps a PlayMode to a fresh PlayOrderStrategy, and each call builds a new instance.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.playorder

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayOrderStrategy

object PlayOrderFactory {
    fun create(playMode: PlayMode): PlayOrderStrategy = when (playMode) {
        PlayMode.SINGLE_LOOP -> SingleLoopStrategy()
        PlayMode.LIST_LOOP -> ListLoopStrategy()
        else -> SequentialStrategy()
    }
}
