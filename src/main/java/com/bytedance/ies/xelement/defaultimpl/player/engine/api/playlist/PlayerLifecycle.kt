/*
 * Exposed to plugins through PluginContext.lifecycle; the interceptors added here are
 * VideoInterceptor instances.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

/** Adds and removes the interceptors that see playlist changes before they're made. */
interface PlayerLifecycle {
    fun addInterceptor(interceptor: VideoInterceptor)
    fun removeInterceptor(interceptor: VideoInterceptor)
}
