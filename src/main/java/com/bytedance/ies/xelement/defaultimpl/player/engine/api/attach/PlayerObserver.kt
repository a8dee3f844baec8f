/*
 * Defines a player plugin that receives player events and playlist info through the two listener
 * interfaces it extends, with attach and onDetach as lifecycle hooks.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener

/**
 * 播放器观察者插件
 */
interface PlayerObserver : PlayerEventListener, PlayerInfoListener {

    fun attach(attachInfo: PluginContext)

    fun onDetach()

    interface AttachInfo {

        fun getObserver(): PlayerObserver
    }
}
