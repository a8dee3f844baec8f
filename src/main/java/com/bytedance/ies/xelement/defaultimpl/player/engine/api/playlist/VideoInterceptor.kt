/*
 * Hooks for rewriting playlist changes; every default returns its input unchanged, so an
 * interceptor overrides only what it alters.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2

/** May replace (or drop, with null) a play mode, playlist or item before the player takes it. */
interface VideoInterceptor {
    fun interceptPlayMode(playMode: PlayMode): PlayMode = playMode
    fun interceptPlaylist(playlist: Playlist?): Playlist? = playlist
    fun interceptItem(item: FrameInfo?, callback: Callback2?): FrameInfo? = item
}
