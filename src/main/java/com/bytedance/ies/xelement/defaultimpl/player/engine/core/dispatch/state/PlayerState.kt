/*
 * Tracks which Callback2 owns playback by pairing two roles: the play and resume hooks note a
 * candidate, and the state listener promotes it. getCurrentState then filters by the live
 * PlaybackState read from PlaybackControl. For example, A plays and becomes controller; after a
 * pause, B resumes and becomes controller once playing starts again.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.core.dispatch.state

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener

/**
 * Who controls the player: the callback of the play or resume that got it playing. As the first
 * interceptor it notes the callback of each play or resume (claiming nothing); as the first
 * listener it makes that callback the controller once the player plays. There is none while the
 * player is stopped or failed.
 */
class PlayerState(private val playerCore: PlaybackControl) : OperationInterceptor, PlayerEventListener {

    /**
     * Latest callback from play or resume; each call overwrites it.
     */
    private var requested: Callback2? = null
    private var controller: Callback2? = null

    override fun play(callback: Callback2?): Boolean {
        requested = callback
        return false
    }

    override fun resume(callback: Callback2?): Boolean {
        requested = callback
        return false
    }

    override fun onPlaybackStateChanged(currentState: PlaybackState) {
        if (currentState.isPlaying()) controller = requested
    }

    /**
     * A stale controller is hidden, not cleared, once the player is stopped or failed.
     */
    fun getCurrentState(): Callback2? {
        val state = playerCore.getPlaybackState()
        return if (state == PlaybackState.PLAYBACK_STATE_STOPPED || state == PlaybackState.PLAYBACK_STATE_ERROR) null else controller
    }
}
