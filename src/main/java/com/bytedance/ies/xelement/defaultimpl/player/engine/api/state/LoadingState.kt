/*
 * Lists the three loading states reported through the listener callbacks.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

enum class LoadingState {
    LOAD_STATE_PLAYABLE,
    LOAD_STATE_STALLED,
    LOAD_STATE_ERROR,
}
