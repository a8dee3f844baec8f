/*
 * Base state: onEnter does entry work, and active mirrors controls-shown at setState.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

abstract class PlayControlState(val context: PlayControlContext) {
    var active: Boolean = false

    abstract fun onEnter()

    abstract fun handleEvent(event: PlayControlEvent)
}
