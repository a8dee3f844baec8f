/*
 * Relays player engine events to a list of plugin observers. The constructor registers the bridge
 * as both an info listener and an event listener on the engine. addObserver hands each plugin a
 * context that exposes the engine through its control interfaces, then adds the plugin to the
 * list. Each callback then fans out to every observer. release unregisters from the engine and
 * detaches and clears all plugins, so it should be the last call on the bridge.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch2

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerControlHost
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerEngine
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.LoadingState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.ObserverRegistrar
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.PlayerObserver
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.PluginContext
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerPositionControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.holder.ObserverList

/**
 *Description: 事件总线，负责将PlayerService事件分发到插件
 */
internal class PlayerEventBridge(private val playerService: PlayerEngine) : PlayerEventListener,
    ObserverRegistrar, PlayerInfoListener, CommonListener {
    /**
     * Every member reads .value, so the list is created by whichever comes first: addObserver, an
     * engine callback or release.
     */
    private val pluginHolder = lazy { ObserverList<PlayerObserver>() }

    /**
     * Registration happens at construction, so events that arrive before any plugin is added are
     * sent to an empty list and are lost.
     */
    init {
        playerService.addListener(this as PlayerInfoListener)
        playerService.addEventListener(this as PlayerEventListener)
    }

    override fun addObserver(plugin: PlayerObserver) {
        // Each call builds a new context over the same engine. The casts throw ClassCastException
        // unless the engine implements all seven interfaces.
        val pluginContext = PluginContext(
            playerService as PlayerLifecycle,
            playerService as PlayerControl,
            playerService as PlayerPositionControl,
            playerService as PlaybackControl,
            playerService as OperationInterceptorRegistry,
            playerService as PlayerSeekControl,
            playerService as PlayerControlHost
        )
        pluginHolder.value.let {
            // The plugin is attached before it joins the list, so it holds its context before the
            // first event is forwarded to it.
            plugin.attach(pluginContext)
            it.addObserver(plugin)
        }
    }

    override fun removeObserver(plugin: PlayerObserver) {
        pluginHolder.value.let {
            // onDetach is called even if this plugin was never added, and it runs before the
            // plugin leaves the list.
            plugin.onDetach()
            it.removeObserver(plugin)
        }
    }

    override fun release() {
        // The bridge unregisters from the engine before detaching plugins, so the engine stops
        // delivering to this bridge before the observers are torn down.
        playerService.removeListener(this as PlayerInfoListener)
        playerService.removeEventListener(this as PlayerEventListener)
        // Every remaining plugin gets onDetach before the list is emptied, in the same way
        // removeObserver handles a single plugin.
        pluginHolder.value.forEachObserver { it.onDetach() }
        pluginHolder.value.clear()
    }

    /**
     * This callback and the ones below pass their argument unchanged, nulls included, to each
     * observer in turn.
     */
    override fun onMediaItemChanged(mediaItem: MediaItem?) {
        pluginHolder.value.forEachObserver { it.onMediaItemChanged(mediaItem) }
    }

    override fun onPrepare() {
        pluginHolder.value.forEachObserver { it.onPrepare() }
    }

    override fun onPrepared() {
        pluginHolder.value.forEachObserver { it.onPrepared() }
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {
        pluginHolder.value.forEachObserver { it.onLoadingStateChanged(loadingState) }
    }

    override fun onSeekStateChanged(seekState: SeekState) {
        pluginHolder.value.forEachObserver { it.onSeekStateChanged(seekState) }
    }

    override fun onPlaybackStateChanged(currentState: PlaybackState) {
        pluginHolder.value.forEachObserver { it.onPlaybackStateChanged(currentState) }
    }

    override fun onPositionChanged(position: Long) {
        pluginHolder.value.forEachObserver { it.onPositionChanged(position) }
    }

    override fun onDuration(duration: Long) {
        pluginHolder.value.forEachObserver { it.onDuration(duration) }
    }

    override fun onCompletion() {
        pluginHolder.value.forEachObserver { it.onCompletion() }
    }

    override fun onError(errorCode: ErrorCode) {
        pluginHolder.value.forEachObserver { it.onError(errorCode) }
    }

    /**
     * Playlist state is broadcast and not stored here, so a plugin added later does not receive
     * the playlist, mode or item sent earlier.
     */
    override fun setPlaylist(playlist: Playlist?) {
        pluginHolder.value.forEachObserver { it.setPlaylist(playlist) }
    }

    override fun setPlayMode(playMode: PlayMode) {
        pluginHolder.value.forEachObserver { it.setPlayMode(playMode) }
    }

    /**
     * A null frameInfo is forwarded as is; handling it is left to each observer.
     */
    override fun setCurrentItem(frameInfo: FrameInfo?) {
        pluginHolder.value.forEachObserver { it.setCurrentItem(frameInfo) }
    }
}
