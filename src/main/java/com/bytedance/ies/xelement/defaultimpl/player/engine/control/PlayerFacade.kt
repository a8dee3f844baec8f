/*
 * Single entry point of the player engine, combining an interceptor chain, a playback controller
 * and a listener fan-out. Each setter first runs its argument through the interceptors and hands
 * the result to the controller. The controller then notifies the listeners, so they see values
 * after interception. Getters read the controller directly without interception, and release
 * empties all three parts.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerPositionControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.VideoInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2

class PlayerFacade : PlayerPositionControl, PlayerSeekControl, PlayerLifecycle {
    // 常规执行器
    private val playbackController by lazy { PlaybackController(listenerDispatcher) }

    // 监听器集合
    private val listenerDispatcher by lazy { ListenerDispatcher() }

    // 操作拦截集合
    private val interceptorDispatcher by lazy { OperationInterceptorDispatcher() }

    override fun addListener(listener: PlayerInfoListener) {
        listenerDispatcher.addListener(listener)
    }

    override fun removeListener(listener: PlayerInfoListener) {
        listenerDispatcher.removeListener(listener)
    }

    override fun addInterceptor(interceptor: VideoInterceptor) {
        interceptorDispatcher.addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: VideoInterceptor) {
        interceptorDispatcher.removeInterceptor(interceptor)
    }

    override fun setPlayMode(playMode: PlayMode) {
        // An interceptor can replace the requested mode; the controller then builds its order
        // strategy from the replaced one.
        playbackController.setPlayMode(interceptorDispatcher.interceptPlayMode(playMode))
    }

    override fun setPlaylist(playlist: Playlist?) {
        playbackController.setPlaylist(interceptorDispatcher.interceptPlaylist(playlist))
    }

    /**
     * The callback only goes to the interceptors; the controller receives just the intercepted
     * item, which may be null.
     */
    override fun setCurrentItem(item: FrameInfo?, callback: Callback2?) {
        playbackController.setCurrentItem(interceptorDispatcher.interceptItem(item, callback))
    }

    override fun getPlaylist(): Playlist? {
        return playbackController.playlist
    }

    override fun getPlayMode(): PlayMode {
        return playbackController.playMode
    }

    override fun hasPreviousItem(): Boolean {
        return playbackController.hasPreviousItem()
    }

    override fun hasNextItem(): Boolean {
        return playbackController.hasNextItem()
    }

    override fun hasCurrentItem(): Boolean {
        return playbackController.hasCurrentItem()
    }

    override fun getPreviousItem(): FrameInfo? {
        return playbackController.previousItem
    }

    override fun getNextItem(): FrameInfo? {
        return playbackController.nextItem
    }

    override fun getCurrentItem(): FrameInfo? {
        return playbackController.currentItem
    }

    /**
     * After release, previous, current and next items are null until setPlayMode supplies a
     * strategy again, while getPlayMode still returns the old mode.
     */
    override fun release() {
        listenerDispatcher.clear()
        interceptorDispatcher.clear()
        playbackController.clear()
    }
}
