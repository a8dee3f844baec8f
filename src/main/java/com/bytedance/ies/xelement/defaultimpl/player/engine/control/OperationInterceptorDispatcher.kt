/*
 * Runs play mode, playlist and item changes through an ordered chain of VideoInterceptor instances
 * before they are applied. Each intercept method threads a value through the interceptors in
 * insertion order, feeding each one the previous one's result, and returns the final value. An
 * interceptor that throws is logged and skipped, and the chain goes on with the value it had
 * before that interceptor.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control

import com.bytedance.ies.xelement.common.log.XElementLogger
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.VideoInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import java.util.concurrent.CopyOnWriteArrayList

class OperationInterceptorDispatcher : PlayerLifecycle, VideoInterceptor, CommonListener {
    // 拦截器线程安全集合
    private val interceptors: CopyOnWriteArrayList<VideoInterceptor> = CopyOnWriteArrayList()

    override fun addInterceptor(interceptor: VideoInterceptor) {
        // An interceptor already present by equals is not added again, so adding the same instance
        // twice does not make it run twice per pass.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }
    }

    override fun removeInterceptor(interceptor: VideoInterceptor) {
        interceptors.remove(interceptor)
    }

    override fun clear() {
        interceptors.clear()
    }

    override fun interceptPlayMode(playMode: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode): com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode {
        var newPlayMode = playMode
        for (interceptor in interceptors) {
            try {
                // Example: with A then B registered, mode M becomes A(M), then B(A(M)); if A
                // throws, B receives M.
                newPlayMode = interceptor.interceptPlayMode(newPlayMode)
            } catch (e: Exception) {
                XElementLogger.error(TAG, e.message)
            }
        }
        return newPlayMode
    }

    override fun interceptPlaylist(playlist: com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist?): com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist? {
        var newPlaylist = playlist
        for (interceptor in interceptors) {
            try {
                newPlaylist = interceptor.interceptPlaylist(newPlaylist)
            } catch (e: Exception) {
                XElementLogger.error(TAG, e.message)
            }
        }
        return newPlaylist
    }

    override fun interceptItem(item: FrameInfo?, callback: Callback2?): FrameInfo? {
        var newItem = item
        for (interceptor in interceptors) {
            try {
                // The callback is handed to every interceptor unchanged; only the item is replaced
                // along the chain.
                newItem = interceptor.interceptItem(newItem, callback)
            } catch (e: Exception) {
                XElementLogger.error(TAG, e.message)
            }
        }
        return newItem
    }

    companion object {
        private const val TAG: String = "MusicPlayerOperationInterceptorDispatcher"
    }
}
