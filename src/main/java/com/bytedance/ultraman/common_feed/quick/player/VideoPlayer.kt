/*
 * Player contract keyed on an Aweme rather than a prepared request. tryPlay defaults to auto play
 * from position 0, muted. Listeners and progress observation mirror PlayerControl.
 */
package com.bytedance.ultraman.common_feed.quick.player

import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame
import io.reactivex.Observable

interface VideoPlayer {

    /**
     * Callers passing only the Aweme get auto play, position 0 and mute.
     */
    fun tryPlay(aweme: Aweme, isAuto: Boolean = true, position: Long = 0, isMute: Boolean = true)

    fun start2()

    fun pause()

    fun stop()

    fun reset()

    fun getState(): Int

    fun getPosition(): Long

    fun setVolume(volume: Float)

    fun seekTo(percent: Float)

    fun addPlayerListener(playerEventListener: PlayerEventListener)

    fun removePlayerListener(playerEventListener: PlayerEventListener)

    fun observeProgress(interval: Float): Observable<ThumbnailFrame>?
}
