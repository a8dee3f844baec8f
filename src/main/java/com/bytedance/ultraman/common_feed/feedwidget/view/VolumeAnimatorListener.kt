/*
 * Listener attached to the volume AnimatorSet in TeenMiniSeekBarWidgetView.onVolumeChangeEvent;
 * when the set ends it shows the audio view's flag on or off according to the event's flag.
 */
package com.bytedance.ultraman.common_feed.feedwidget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.common_feed.ui.widget.AudioControlView
import com.bytedance.ultraman.common_feed.ui.widget.OnTouchDraftSeekBar

class VolumeAnimatorListener(
    private val view: AudioControlView,
    private val bar: OnTouchDraftSeekBar,
    private val event: FlagEvent
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (event.flag) {
            view.showFlagOn()
        } else {
            view.showFlagOff()
        }
    }
}
