package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import android.content.Context
import com.bytedance.ies.xelement.monitor.AudioErrorMonitor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlayerControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.SeekOptions
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.core.dispatch.state.PlayerState

/**
 * Routes playback calls through the interceptor chain and passes the results to the Player and the
 * listener set; the PlayerState holder is both the first interceptor and the first listener.
 */
class PlaybackCore(
    appContext: Context,
    audioErrorMonitor: AudioErrorMonitor
) : PlaybackControl, PlayerControl, OperationInterceptorRegistry {

    private val appContext = appContext
    private val audioErrorMonitor = audioErrorMonitor

    /**
     * The Player receives the listener set when it is built, so creating the player also creates
     * the listener set and the PlayerState holder.
     */
    private val player = lazy { Player(appContext = appContext, listenerSet = this.getListenerSet(), audioErrorMonitor = audioErrorMonitor) }

    private val playerState = lazy { PlayerState(playerCore = this) }

    private val interceptorChain = lazy {
        OperationInterceptorDispatcher().apply {
            // The state holder is registered before any user interceptor, so it always sees
            // operations first.
            this.addInterceptor(this@PlaybackCore.getPlayerStateHolder())
        }
    }

    private val listenerSet = lazy {
        PlayerEventDispatcher().apply {
            // The state holder is registered before any user listener, so it sees events before
            // anyone outside this class.
            this.addListener(this@PlaybackCore.getPlayerStateHolder())
        }
    }

    override fun addMediaItem(mediaItem: MediaItem?) {
        // The Player gets the item returned by the chain, which may differ from the item passed
        // in, and listeners receive that same returned item.
        val interceptOperation = this.getInterceptorChain().interceptOperation(mediaItem)
        this.getPlayer().addMediaItem(interceptOperation)
        this.getListenerSet().dispatchOperation(interceptOperation)
    }

    override fun addPrepareCallback(callback: Callback2?) {
        // When an interceptor claims the call it returns early, so the Player method is never
        // called and nothing is reported.
        if (this.getInterceptorChain().shouldInterceptPlay(callback)) {
            return
        }
        this.getPlayer().prepare()
    }

    override fun addStartCallback(callback: Callback2?) {
        // Prepare, start, pause and stop each ask a different interceptor check (play, pause,
        // seek, stop in that order); keep these pairings as they are when editing.
        if (this.getInterceptorChain().shouldInterceptPause(callback)) {
            return
        }
        this.getPlayer().start()
    }

    override fun addPauseCallback(callback: Callback2?) {
        if (this.getInterceptorChain().shouldInterceptSeek(callback)) {
            return
        }
        this.getPlayer().pause()
    }

    override fun addStopCallback(callback: Callback2?) {
        if (this.getInterceptorChain().shouldInterceptStop(callback)) {
            return
        }
        this.getPlayer().stop()
    }

    override fun seekTo(
        position: Long,
        seekOptions: SeekOptions?
    ) {
        // Seeking is blocked if any interceptor objects, regardless of the requested position.
        if (this.getInterceptorChain().shouldInterceptAny()) {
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

    override fun getBufferedDuration(): Long {
        return this.getPlayer().getBufferedDuration()
    }

    fun isLooping(): Boolean {
        return this.getPlayer().isLooping()
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        this.getPlayer().setPlayerFactory(playerFactory)
    }

    override fun getCurrentState(): Callback2? {
        return this.getPlayerStateHolder().getCurrentState()
    }

    override fun addListener(listener: PlayerEventListener) {
        this.getListenerSet().addListener(listener)
    }

    override fun removeListener(listener: PlayerEventListener) {
        this.getListenerSet().removeListener(listener)
    }

    override fun addInterceptor(interceptor: OperationInterceptor) {
        this.getInterceptorChain().addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: OperationInterceptor) {
        this.getInterceptorChain().removeInterceptor(interceptor)
    }

    fun release() {
        // Listeners and interceptors are cleared before the Player is released, so anything the
        // Player emits while shutting down reaches no one, including the state holder.
        this.getListenerSet().clearListeners()
        this.getInterceptorChain().clearInterceptors()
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
