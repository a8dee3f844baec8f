/*
 * Registers and unregisters PlayerEventListener instances on a player.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface PlayerControl {
    /**
     * 添加播放器事件监听器
     */
    fun addEventListener(listener: PlayerEventListener)

    /**
     * 移除播放器事件监听器
     */
    fun removeEventListener(listener: PlayerEventListener)
}
