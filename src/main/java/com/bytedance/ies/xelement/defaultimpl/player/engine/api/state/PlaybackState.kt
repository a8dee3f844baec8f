/*
 * Playback states with a check that treats starting as playing.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

// 播放状态
enum class PlaybackState {
    PLAYBACK_STATE_START,
    PLAYBACK_STATE_PLAYING,
    PLAYBACK_STATE_PAUSED,
    PLAYBACK_STATE_STOPPED,
    PLAYBACK_STATE_ERROR;

    /**
     * True for START and PLAYING, and false for paused, stopped and error.
     */
    fun isPlaying() = when (this) {
        PLAYBACK_STATE_START, PLAYBACK_STATE_PLAYING -> true
        else -> false
    }
}
