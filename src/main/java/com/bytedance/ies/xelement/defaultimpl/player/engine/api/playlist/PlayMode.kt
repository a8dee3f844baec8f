/*
 * Values that PlayerPositionControl.setPlayMode takes and getPlayMode returns.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

/** The order the playlist plays in: once through, one item over again, or the list round. */
enum class PlayMode {
    SEQUENCE,
    SINGLE_LOOP,
    LIST_LOOP,
}
