/*
 * Mixed into player parts such as PlayerPositionControl, which thereby inherit empty clear and
 * release.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common

/**
 * What every part of the player that holds listeners or interceptors does when the player goes
 * away: clear drops what it holds, release frees it for good. Both do nothing by default.
 */
interface CommonListener {
    fun clear() {}
    fun release() {}
}
