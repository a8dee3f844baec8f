/*
 * Resting state with only the mini seek bar shown. Entering shows the top group without animation
 * unless the controls are already shown, then posts both seek-bar keys to the holder's data
 * center.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

open class MiniSeekBarState(private val playControlContext: PlayControlContext) : PlayControlState(playControlContext) {

    override fun onEnter() {
        if (!active) {
            playControlContext.slidePanel(false)
        }
        playControlContext.clearPendingAction()
        playControlContext.putData("album_hide_seek_bar", null)
        playControlContext.putData("album_show_mini_seek_bar", null)
    }

    override fun handleEvent(event: PlayControlEvent) {
        when (event.code) {
            101 -> {
                playControlContext.getFeedHolder()?.getPlayVM()
                context.setState(context.playingState)
                context.enterCurrentState()
            }
            201 -> {
                playControlContext.putData("album_show_mini_seek_bar", null)
            }

            203 -> {
                context.setState(CompletedState(context))
                context.enterCurrentState()
            }

            // Re-enters itself. dispatchEvent has already set controlsShown to true, so setState
            // marks this state active and onEnter skips slidePanel(false), only re-posting the
            // keys.
            302 -> {
                context.setState(context.miniSeekBarState)
                context.enterCurrentState()
            }
        }

    }
}
