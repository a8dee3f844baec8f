/*
 * Callback that receives the resulting position and success of a seek.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface SeekOptions {
    fun onSeekResult(position: Long, success: Boolean)
}
