/*
 * Resting state reached from PlayingState on event 102. Its onEnter does nothing, and only events
 * 101 or 103 move it to miniSeekBarState.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

class IdleState(context: PlayControlContext): PlayControlState(context) {
    override fun onEnter() {

    }

    override fun handleEvent(event: PlayControlEvent) {
        when (event.code) {
            101, 103 -> {
                context.setState(context.miniSeekBarState)
                context.enterCurrentState()
            }
        }
    }

}
