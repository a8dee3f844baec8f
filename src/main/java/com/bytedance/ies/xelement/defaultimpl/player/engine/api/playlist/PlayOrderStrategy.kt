/*
 * One strategy per play mode; each method reads the playlist's items and index and may return
 * null.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

/** Finds the items around the playlist's current index in one play mode's order. */
interface PlayOrderStrategy {
    fun previous(playlist: Playlist?): FrameInfo?
    fun current(playlist: Playlist?): FrameInfo?
    fun next(playlist: Playlist?): FrameInfo?
}
