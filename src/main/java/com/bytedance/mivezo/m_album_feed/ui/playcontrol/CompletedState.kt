/*
 * Entered on completion: animates the top panel in and posts video_play_completed to the holder's
 * data center. It never leaves by itself, and event 302 only replays the slide.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

class CompletedState(private val playControlContext: PlayControlContext)
    : PlayControlState(playControlContext) {

    override fun onEnter() {
        playControlContext.slidePanel()
        playControlContext.clearPendingAction()
        playControlContext.putData("video_play_completed", null)
    }

    override fun handleEvent(event: PlayControlEvent) {
        if (event.code == 302) {
            playControlContext.slidePanel()
        }
    }

}
