/*
 * Carries out playback commands on a lazily built Player, checking each one against an
 * OperationInterceptorDispatcher first and reporting changes through a PlayerEventDispatcher. A
 * PlayerState is added to both dispatchers when they are created, before any caller-added entry,
 * and getController() exposes its current state. Control calls return early when their interceptor
 * check returns true, while query calls read the Player directly.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import android.content.Context
import com.bytedance.ies.xelement.monitor.AudioErrorMonitor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekOptions
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.core.dispatch.state.PlayerState

class PlaybackCore(
    appContext: Context,
    audioErrorMonitor: AudioErrorMonitor
) : PlaybackControl, PlayerControl, OperationInterceptorRegistry {

    private val appContext = appContext
    private val audioErrorMonitor = audioErrorMonitor

    /**
     * Creating the player first creates the listener set, and through it the PlayerState; that
     * listener set is passed into the Player.
     */
    private val player = lazy { Player(appContext = appContext, listenerSet = this.getListenerSet(), audioErrorMonitor = audioErrorMonitor) }

    /**
     * PlayerState receives this core as playerCore, so it holds a reference back to PlaybackCore.
     */
    private val playerState = lazy { PlayerState(playerCore = this) }

    private val interceptorChain = lazy {
        OperationInterceptorDispatcher().apply {
            // Inside apply, this is the dispatcher, so this@PlaybackCore is needed to reach the
            // core's getter.
            this.addInterceptor(this@PlaybackCore.getPlayerStateHolder())
        }
    }

    private val listenerSet = lazy {
        PlayerEventDispatcher().apply {
            this.addEventListener(this@PlaybackCore.getPlayerStateHolder())
        }
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        // Only the item returned by the chain is used afterwards, and the player receives it
        // before listeners are told of the change.
        val interceptOperation = this.getInterceptorChain().interceptMediaItem(mediaItem)
        this.getPlayer().addMediaItem(interceptOperation)
        this.getListenerSet().onMediaItemChanged(interceptOperation)
    }

    override fun play(callback: Callback2?) {
        // A true result ends the call and prepare() is skipped; play maps to prepare() here, while
        // resume maps to start().
        if (this.getInterceptorChain().play(callback)) {
            return
        }
        this.getPlayer().prepare()
    }

    override fun resume(callback: Callback2?) {
        // Each operation asks the interceptor check of its own name.
        if (this.getInterceptorChain().resume(callback)) {
            return
        }
        this.getPlayer().start()
    }

    override fun pause(callback: Callback2?) {
        if (this.getInterceptorChain().pause(callback)) {
            return
        }
        this.getPlayer().pause()
    }

    override fun stop(callback: Callback2?) {
        if (this.getInterceptorChain().stop(callback)) {
            return
        }
        this.getPlayer().stop()
    }

    override fun seek(
        position: Long,
        seekOptions: SeekOptions?
    ) {
        // Seek gives its position to no interceptor; it only asks whether the chain is blocking,
        // and if so the seek is dropped.
        if (this.getInterceptorChain().isBlocking()) {
            return
        }
        this.getPlayer().seekTo(position, seekOptions)
    }

    override fun getPlaybackState(): PlaybackState {
        return this.getPlayer().getPlaybackState()
    }

    override fun getCurrentPosition(): Long {
        return this.getPlayer().getCurrentPosition()
    }

    override fun getDuration(): Long {
        return this.getPlayer().getDuration()
    }

    override fun getBufferedPosition(): Long {
        return this.getPlayer().getBufferedPosition()
    }

    override fun getPlayableDuration(): Long {
        // Playable duration is read from the player's buffered duration, while getBufferedPosition
        // above reads the buffered position.
        return this.getPlayer().getBufferedDuration()
    }

    /**
     * Has no override, so it belongs to none of the implemented interfaces and needs a
     * PlaybackCore reference to call.
     */
    fun isLooping(): Boolean {
        return this.getPlayer().isLooping()
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        this.getPlayer().setPlayerFactory(playerFactory)
    }

    override fun getController(): Callback2? {
        return this.getPlayerStateHolder().getCurrentState()
    }

    override fun addEventListener(listener: PlayerEventListener) {
        this.getListenerSet().addEventListener(listener)
    }

    override fun removeEventListener(listener: PlayerEventListener) {
        this.getListenerSet().removeEventListener(listener)
    }

    override fun addInterceptor(interceptor: OperationInterceptor) {
        this.getInterceptorChain().addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: OperationInterceptor) {
        this.getInterceptorChain().removeInterceptor(interceptor)
    }

    override fun release() {
        // Order is listener dispatcher, then interceptor dispatcher, then player; each getter
        // creates its part if unused, so the player may first be built here.
        this.getListenerSet().release()
        this.getInterceptorChain().release()
        this.getPlayer().release()
    }

    private fun getPlayer(): Player {
        return this.player.value
    }

    private fun getPlayerStateHolder(): PlayerState {
        return this.playerState.value
    }


    private fun getInterceptorChain(): OperationInterceptorDispatcher {
        return this.interceptorChain.value
    }

    private fun getListenerSet(): PlayerEventDispatcher {
        return this.listenerSet.value
    }
}
