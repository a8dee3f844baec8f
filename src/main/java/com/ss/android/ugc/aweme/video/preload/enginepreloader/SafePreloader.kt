/*
 * Wraps a PreloaderHelper as a PreloadCallback and forwards start, end and play to it unchanged.
 * Each forward runs inside guard, which catches any Throwable, Errors included, logs it and
 * returns normally.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.util.Log
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloaderApi
import com.ss.android.ugc.playerkit.model.PlayerMedia

/**
 * Passes every callback on to the helper; a failure inside it is logged and kept from the loader
 * thread that called.
 */
class SafePreloader(
    private val helper: PreloaderHelper,
    private val source: IdlePreloaderApi?
) : PreloadCallback {

    override fun onPreloadStart(model: PlayerMedia) = guard { helper.onPreloadStart(model) }

    override fun onPreloadEnd(model: PlayerMedia, reason: PreloadResult) =
        guard { helper.onPreloadEnd(model, reason) }

    override fun onPlay() = guard { helper.onPlay() }

    init {
        Log.i(TAG, "SafePreloader: idle source ${if (source != null) "set" else "none"}")
    }

    /**
     * Inline, so the block runs in the caller's frame. Because Throwable is caught, errors such as
     * OutOfMemoryError are also stopped here, and only the log records them.
     */
    private inline fun guard(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Log.e(TAG, "SafePreloader: callback failed", t)
        }
    }
}
