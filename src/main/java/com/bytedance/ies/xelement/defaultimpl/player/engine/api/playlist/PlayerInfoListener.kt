/*
 * Each callback has an empty default, so a listener overrides only the changes it watches.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

/** Told when the playlist, the play mode or the current item changes. */
interface PlayerInfoListener {
    fun setPlaylist(playlist: Playlist?) {}
    fun setPlayMode(playMode: PlayMode) {}
    fun setCurrentItem(item: FrameInfo?) {}
}
