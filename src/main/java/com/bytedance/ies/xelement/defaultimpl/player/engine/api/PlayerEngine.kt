/*
 * Gathers playback, event, interceptor, host, observer, position, seek and lifecycle contracts
 * into a single engine type. It declares no members of its own, so an implementer must satisfy
 * every inherited interface.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.ObserverRegistrar
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerLifecycle
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerPositionControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerSeekControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptorRegistry
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerControl

/**
 * CommonListener reaches this type both directly and through PlaybackControl, which Kotlin allows
 * without conflict.
 */
interface PlayerEngine : PlaybackControl, PlayerControl, OperationInterceptorRegistry,PlayerControlHost,
    ObserverRegistrar, PlayerPositionControl,PlayerSeekControl, PlayerLifecycle, CommonListener {
}
