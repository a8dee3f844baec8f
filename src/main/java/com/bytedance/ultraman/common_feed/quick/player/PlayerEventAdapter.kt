/*
 * Gives PlayerEventListener empty bodies, so subclasses such as VideoPlayTracker's listener
 * override only the events they use. onRenderStart forwards to the interface default. Callbacks
 * not overridden here keep the interface's own behavior.
 */
package com.bytedance.ultraman.common_feed.quick.player

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerError

open class PlayerEventAdapter : PlayerEventListener {

    override fun onRenderStart(id: String?) {
        super.onRenderStart(id)
    }

    override fun onPlayerStateChanged(mediaError: MediaError?) {}

    override fun onPlayerError(playerError: PlayerError?) {}

    override fun onLegacyState(mediaError: MediaError?) {}

    override fun onFlagChanged(flag: Boolean) {}

    override fun onSpeedChanged(speed: Float) {}

    override fun onEventStart(id: String?) {}

    override fun onMutedChanged(muted: Boolean) {}

    override fun onEventDrop(id: String?) {}

    override fun onBufferEnd(id: String?) {}

    override fun onBufferStart(id: String?) {}

    override fun onRenderEnd(id: String?) {}

}
