package com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerControlHost
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerPositionControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerControl

/** What an attached observer may use of the player: each of its control sides. */
class PluginContext(
    val lifecycle: PlayerLifecycle,
    val playerControl: PlayerControl,
    val positionControl: PlayerPositionControl,
    val playbackControl: PlaybackControl,
    val interceptorRegistry: OperationInterceptorRegistry,
    val seekControl: PlayerSeekControl,
    val controlHost: PlayerControlHost,
)
