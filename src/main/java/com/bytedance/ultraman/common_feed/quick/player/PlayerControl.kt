/*
 * Control surface for a player: prepareVideo loads a VideoModel2 under an id, the transport calls
 * play, pause, seek and change volume or mute, and listeners come in two kinds, player and
 * completion, each with an add and remove pair. VideoPlayTracker registers through
 * addCompletionListener and unregisters through removeCompletionListener. observeProgress emits
 * ThumbnailFrame values at the given interval.
 */
package com.bytedance.ultraman.common_feed.quick.player

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerView
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame
import io.reactivex.Observable

interface PlayerControl {
    /**
     * The id given here is the one later passed to listener callbacks.
     */
    fun prepareVideo(videoId: String, request: VideoModel2)

    fun play()

    fun pause()

    /**
     * While set (the episode sheet covers the page) nothing starts the video; clearing it plays.
     */
    fun setPausedByPanel(paused: Boolean)

    fun release()

    fun reset()

    fun setRequest(request: VideoModel2)

    fun setVolume(volume: Float)

    /**
     * Moves playback to [percent] (0 to 100) of the duration.
     */
    fun seekTo(percent: Float)

    fun setMute(isMute: Boolean)

    fun getDuration(): Long

    fun getCurrentPosition(): Long

    fun addPlayerListener(playerEventListener: PlayerEventListener)

    /**
     * Removal must go through removeCompletionListener with the same instance.
     */
    fun addCompletionListener(playerEventListener: PlayerEventListener)

    fun removePlayerListener(playerEventListener: PlayerEventListener)

    fun removeCompletionListener(playerEventListener: PlayerEventListener)

    fun setPlayMode(playMode: Int)

    fun addVideoListener(playerView: PlayerView)

    fun observeProgress(interval: Float): Observable<ThumbnailFrame>?
}
