/*
 * Holds the current playlist and play mode, and answers previous, current and next queries through
 * a PlayOrderStrategy built from the mode. Each setter updates this state and then reports the new
 * value to the listener passed in, so listeners see changes in the order they are applied. Setting
 * a playlist also moves to the item at the playlist's own index and writes that position back to
 * the playlist.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayOrderStrategy
import com.bytedance.ies.xelement.defaultimpl.player.engine.playorder.PlayOrderFactory

class PlaybackController(private val mListener: PlayerInfoListener) {
    private var currentPlaylist: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist? = null

    private var currentPlayMode: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode =
        DEFAULT_PLAY_MODE

    /**
     * Starts as the sequence strategy shared by all instances; clear sets it to null until
     * setPlayMode builds a new one.
     */
    private var strategy: PlayOrderStrategy? = DEFAULT_STRATEGY

    val playlist: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist?
        get() = currentPlaylist

    val playMode: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
        get() = currentPlayMode

    fun hasPreviousItem(): Boolean {
        return previousItem != null
    }

    fun hasNextItem(): Boolean {
        return nextItem != null
    }

    fun hasCurrentItem(): Boolean {
        return currentItem != null
    }

    /**
     * Recomputed from the strategy on every read, not cached; null when clear has left no
     * strategy.
     */
    val previousItem: FrameInfo?
        get() = strategy?.previous(currentPlaylist)

    val nextItem: FrameInfo?
        get() = strategy?.next(currentPlaylist)

    val currentItem: FrameInfo?
        get() = strategy?.current(currentPlaylist)

    fun setPlaylist(playlist: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist?) {
        currentPlaylist = playlist
        mListener.setPlaylist(playlist)
        // getOrNull yields null when the stored index lies outside the list, so a stale index such
        // as 5 on three items is passed on as a null item.
        setCurrentItem(
            if (playlist != null) playlist.getItems()?.getOrNull(playlist.getIndex()) else null
        )
    }

    fun setPlayMode(playMode: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode) {
        currentPlayMode = playMode
        strategy = PlayOrderFactory.create(currentPlayMode)
        mListener.setPlayMode(playMode)
    }

    fun setCurrentItem(item: FrameInfo?) {
        if (currentPlaylist != null) {
            // Looks the item up by id and stores the first match as the index, e.g. id b in [a, b,
            // c] gives 1; no match stores -1.
            var index = -1
            currentPlaylist!!.getItems()?.let { items ->
                index = items.indexOfFirst { frameInfo -> frameInfo.id == item?.id }
            }
            currentPlaylist!!.setIndex(index)
        }
        mListener.setCurrentItem(item)
    }

    fun clear() {
        // The play mode is kept, so playMode still reports the last mode after clear.
        currentPlaylist = null
        strategy = null
    }

    companion object {
        private val DEFAULT_PLAY_MODE: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode =
            com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode.SEQUENCE // 默认播放模式
        private val DEFAULT_STRATEGY: PlayOrderStrategy =
            PlayOrderFactory.create(com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode.SEQUENCE) // 顺序播放策略
    }
}
