/*
 * Fans player state changes out to every registered PlayerInfoListener. Each setter forwards its
 * argument unchanged to the observers held in one lazily created ObserverList. That list is the
 * only state, and clear empties it, so later notifications reach nobody until listeners are added
 * again.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.holder.ObserverList

class ListenerDispatcher(
) : PlayerInfoListener, PlayerSeekControl, CommonListener {
    // 监听器
    private val listenerSet: ObserverList<PlayerInfoListener> by lazy {
        ObserverList<PlayerInfoListener>()
    }

    override fun addListener(listener: PlayerInfoListener) {
        listenerSet.addObserver(listener)
    }

    override fun removeListener(listener: PlayerInfoListener) {
        listenerSet.removeObserver(listener)
    }

    override fun clear() {
        listenerSet.clear()
    }

    override fun setPlaylist(playlist: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist?) {
        // Passes the same playlist object, null included, to each listener in turn.
        listenerSet.forEachObserver { it: PlayerInfoListener ->
            it.setPlaylist(
                playlist
            )
        }
    }

    override fun setPlayMode(playMode: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode) {
        listenerSet.forEachObserver { it: PlayerInfoListener ->
            it.setPlayMode(
                playMode
            )
        }
    }

    override fun setCurrentItem(item: FrameInfo?) {
        listenerSet.forEachObserver { it: PlayerInfoListener ->
            it.setCurrentItem(
                item
            )
        }
    }
}
