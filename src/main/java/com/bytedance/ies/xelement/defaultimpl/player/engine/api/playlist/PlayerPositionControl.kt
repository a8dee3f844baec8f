/*
 * Read-write playlist state, reached by plugins through PluginContext.positionControl and torn
 * down through CommonListener's clear and release. setCurrentItem carries the caller's Callback2
 * along with the change, and the item getters may return null.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener

/** The playlist side of the player: what plays, in which order, and what comes before and after. */
interface PlayerPositionControl : CommonListener {
    fun setPlayMode(playMode: PlayMode)
    fun setPlaylist(playlist: Playlist?)
    fun setCurrentItem(item: FrameInfo?, callback: Callback2?)
    fun getPlaylist(): Playlist?
    fun getPlayMode(): PlayMode
    fun hasPreviousItem(): Boolean
    fun hasNextItem(): Boolean
    fun hasCurrentItem(): Boolean
    fun getPreviousItem(): FrameInfo?
    fun getNextItem(): FrameInfo?
    fun getCurrentItem(): FrameInfo?
}
