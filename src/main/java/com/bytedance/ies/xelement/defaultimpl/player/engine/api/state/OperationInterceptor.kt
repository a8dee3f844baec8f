/*
 * Hooks that can rewrite the media item or take part in play, pause, resume and stop. The defaults
 * return the item unchanged and false from every other method.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2

interface OperationInterceptor {
    fun interceptMediaItem(mediaItem: MediaItem?) = mediaItem
    fun isBlocking(): Boolean = false
    fun play(callback: Callback2? = null): Boolean = false
    fun pause(callback: Callback2?) = false
    fun resume(callback: Callback2?) = false
    fun stop(callback: Callback2?) = false
}
