package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch2

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerControlHost
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerEngine
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.LoadingState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.PlayerControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.player.SeekState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.ObserverRegistrar
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.PlayerObserver
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.PluginContext
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.PlayerPositionControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.media.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.holder.ObserverList

/**
 *Description: 事件总线，负责将PlayerService事件分发到插件
 */
internal class PlayerEventBridge(private val playerService: PlayerEngine) : PlayerEventListener,
    ObserverRegistrar, PlayerInfoListener, CommonListener {
    /**
     * Created on first use; the dispatch methods and release all read value, so the first of them
     * creates the list even when no plugin was ever added.
     */
    private val pluginHolder = lazy { ObserverList<PlayerObserver>() }

    init {
        // The bridge registers itself under both listener types, so engine events reach plugins
        // without each plugin subscribing to the engine directly.
        playerService.addObserver(this as PlayerInfoListener)
        playerService.addObserver(this as PlayerEventListener)
    }

    /**
     * Every plugin gets a fresh PluginContext built from the same playerService cast to each
     * control interface; any interface playerService does not implement throws ClassCastException
     * here, before the plugin is attached or stored.
     */
    override fun addObserver(plugin: PlayerObserver) {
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
            // attach runs before the plugin joins the list, so a plugin only starts receiving
            // dispatched events once it already holds its context.
            plugin.attach(pluginContext)
            it.addObserver(plugin)
        }
    }

    override fun removeObserver(plugin: PlayerObserver) {
        pluginHolder.value.let {
            // onDetach runs first, so while detaching the plugin can still be reached through the
            // list and can receive dispatches; removing a plugin that was never added still calls
            // onDetach.
            plugin.onDetach()
            it.removeObserver(plugin)
        }
    }

    /**
     * Unsubscribes from the engine first so that no new events reach plugins while they are being
     * detached, then detaches every plugin and empties the list; plugins get no removeObserver
     * call here.
     */
    override fun release() {
        playerService.removeObserver(this as PlayerInfoListener)
        playerService.removeObserver(this as PlayerEventListener)
        pluginHolder.value.forEachObserver { it.onDetach() }
        pluginHolder.value.clear()
    }

    /**
     * Each dispatch method passes the event unchanged to every registered plugin, in the order the
     * list iterates; with no plugins it does nothing.
     */
    override fun dispatchPlayerState(mediaItem: MediaItem?) {
        pluginHolder.value.forEachObserver { it.onPlayerState(mediaItem) }
    }

    override fun dispatchPause() {
        pluginHolder.value.forEachObserver { it.onPause() }
    }

    override fun dispatchResume() {
        pluginHolder.value.forEachObserver { it.onResume() }
    }

    override fun dispatchLoadingState(loadingState: LoadingState) {
        pluginHolder.value.forEachObserver { it.onLoadingState(loadingState) }
    }

    override fun dispatchSeekState(seekState: SeekState) {
        pluginHolder.value.forEachObserver { it.onSeekState(seekState) }
    }

    override fun dispatchCurrentState(currentState: PlaybackState) {
        pluginHolder.value.forEachObserver { it.onCurrentState(currentState) }
    }

    override fun dispatchPosition(position: Long) {
        pluginHolder.value.forEachObserver { it.onPosition(position) }
    }

    override fun dispatchDuration(duration: Long) {
        pluginHolder.value.forEachObserver { it.onDuration(duration) }
    }

    override fun dispatchStop() {
        pluginHolder.value.forEachObserver { it.onStop() }
    }

    override fun dispatchError(errorCode: ErrorCode) {
        pluginHolder.value.forEachObserver { it.onError(errorCode) }
    }

    override fun dispatchVideoInfo(playlist: Playlist?) {
        pluginHolder.value.forEachObserver { it.onVideoInfo(playlist) }
    }

    override fun dispatchPlayMode(playMode: PlayMode) {
        pluginHolder.value.forEachObserver { it.onPlayMode(playMode) }
    }

    override fun dispatchFormat(frameInfo: FrameInfo?) {
        pluginHolder.value.forEachObserver { it.onFormat(frameInfo) }
    }
}
