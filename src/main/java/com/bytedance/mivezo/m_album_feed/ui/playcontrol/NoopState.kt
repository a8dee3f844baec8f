/*
 * Initial state of each PlayControlContext; it ignores every event until a caller sets another
 * state.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

class NoopState(playControlContext: PlayControlContext) : PlayControlState(playControlContext) {

    override fun onEnter() {
    }

    override fun handleEvent(event: PlayControlEvent) {
    }

}
