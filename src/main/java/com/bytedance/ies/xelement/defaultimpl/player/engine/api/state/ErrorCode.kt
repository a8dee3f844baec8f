package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

/** Why playback failed: the engine's error code and its message. */
data class ErrorCode(val code: Int, val message: String? = null)
