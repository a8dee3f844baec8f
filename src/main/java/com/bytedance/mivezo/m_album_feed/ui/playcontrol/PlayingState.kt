/*
 * Normal playback state. Entering slides the top panel in with animation unless the controls are
 * already shown. Event 106 hands off to delayedHideState and 201 to miniSeekBarState; 102 switches
 * to a new IdleState without entering it.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

open class PlayingState(private val playControlContext: PlayControlContext) : PlayControlState(playControlContext) {
    /**
     * Lets repeated 107 events call clearPendingAction only once, until 106 resets the flag.
     */
    private var seekHandled = false

    override fun onEnter() {
        if (!active) {
            playControlContext.slidePanel()
        }
        playControlContext.onTick()
    }

    override fun handleEvent(event: PlayControlEvent) {
        when (event.code) {
            101 -> {
                playControlContext.getFeedHolder()?.getPlayVM()
            }
            102 -> {
                playControlContext.setState(IdleState(playControlContext))
            }
            106 -> {
                seekHandled = false
                context.setState(context.delayedHideState)
                context.enterCurrentState()
            }
            107 -> {
                if (!seekHandled) {
                    playControlContext.clearPendingAction()
                    seekHandled = true
                }
            }
            201 -> {
                context.setState(context.miniSeekBarState)
                context.enterCurrentState()
            }
        }
    }
}
