/*
 * A fun interface, so a Kotlin lambda can serve as the monitor; Player calls it after its own
 * listeners on each error.
 */
package com.bytedance.ies.xelement.monitor

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem

/**
 * Where the audio player reports a failed playback (the host hands one to the engine): the error
 * and the item that failed, null when nothing was loaded.
 */
fun interface AudioErrorMonitor {
    fun onError(mediaItem: MediaItem?, errorCode: ErrorCode)
}
