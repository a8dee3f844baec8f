/*
 * Keeps the controls up for postDelayed2's default 5000 ms after entry, then drops to
 * miniSeekBarState. Event 105 pauses that timer and 106 restarts it; events 101, 301 and 302 leave
 * at once.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

open class DelayedHideState(playControlContext: PlayControlContext) : PlayControlState(playControlContext) {
    private val hideTask = object : DelayedTask() {
        override fun run() {
            goToMiniSeekBar()
        }
    }

    /**
     * Makes clearPendingAction run only once per run of 107 events; 106 clears the flag for the
     * next run.
     */
    private var controlsHidden = false

    override fun onEnter() {
        context.postDelayed2(hideTask)
    }

    override fun handleEvent(event: PlayControlEvent) {
        when (event.code) {
            101, 301, 302 -> {
                goToMiniSeekBar()
            }
            105 -> {
                context.removeCallback(hideTask)
            }
            106 -> {
                controlsHidden = false
                context.postDelayed2(hideTask)
            }
            107 -> {
                if (!controlsHidden) {
                    context.clearPendingAction()
                    controlsHidden = true
                }
            }
            202 -> {
                context.removeCallback(hideTask)
                // No enterCurrentState call here, so PlayingState.onEnter does not run and the
                // panel is not slid.
                context.setState(context.playingState)
            }
            203 -> {
                context.removeCallback(hideTask)
                // Creates a fresh CompletedState each time, unlike the lazily shared states.
                context.setState(CompletedState(context))
                context.enterCurrentState()
            }
        }
    }

    private fun goToMiniSeekBar() {
        context.removeCallback(hideTask)
        context.setState(context.miniSeekBarState)
        context.enterCurrentState()
    }

}
