/*
 * Registers PlayerInfoListener instances; plugins reach it as PluginContext.seekControl.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

/** Adds and removes the listeners told of playlist changes. */
interface PlayerSeekControl {
    fun addListener(listener: PlayerInfoListener)
    fun removeListener(listener: PlayerInfoListener)
}
