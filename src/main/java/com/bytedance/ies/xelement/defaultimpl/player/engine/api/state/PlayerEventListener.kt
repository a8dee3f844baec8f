/*
 * Player events covering preparation, completion, errors, loading, release, item changes, state,
 * seek, position, duration and buffering. Each method defaults to doing nothing.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface PlayerEventListener {
    fun onPrepare() {}
    fun onPrepared() {}
    fun onCompletion() {}
    fun onError(errorCode: ErrorCode) {}
    fun onLoadingStateChanged(loadingState: LoadingState) {}
    fun onReleased() {}
    fun onMediaItemChanged(mediaItem: MediaItem?) {}
    fun onPlaybackStateChanged(currentState: PlaybackState) {}
    fun onSeekStateChanged(seekState: SeekState) {}
    fun onPositionChanged(position: Long) {}
    fun onDuration(duration: Long) {}
    fun onBufferedPositionChanged(position: Long) {}
}
