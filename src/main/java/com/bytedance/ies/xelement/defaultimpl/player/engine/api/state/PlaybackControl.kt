/*
 * Core playback contract: set a MediaItem, read state, position, duration and buffering, seek, and
 * run play, pause, resume and stop. The callback for each action and the seek options default to
 * null, so callers may omit them.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener

interface PlaybackControl : EngineHolder, ControllerProvider, CommonListener {
    fun setMediaItem(mediaItem: MediaItem)
    fun getPlaybackState(): PlaybackState
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun getBufferedPosition(): Long
    fun getPlayableDuration(): Long
    fun seek(position: Long, options: SeekOptions? = null)
    fun play(callback: Callback2? = null)
    fun pause(callback: Callback2? = null)
    fun resume(callback: Callback2? = null)
    fun stop(callback: Callback2? = null)
}
