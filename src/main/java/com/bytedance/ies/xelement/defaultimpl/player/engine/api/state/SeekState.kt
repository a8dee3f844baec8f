/*
 * Seek progress, ending in either success or failure.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

enum class SeekState {
    SEEKING,
    SEEK_SUCCESS,
    SEEK_FAILED
}
