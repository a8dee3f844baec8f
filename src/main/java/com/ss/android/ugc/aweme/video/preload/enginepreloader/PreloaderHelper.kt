/*
 * Switches idle preloading on and off around regular preloads. A regular preload or playback sets
 * Busy, which stops the idle chain; when the tracked regular preload ends, the state becomes Idle
 * and the chain starts. Events for models the idle chain owns are forwarded to IdlePreloader
 * instead.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.util.Log
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloaderApi
import com.ss.android.ugc.playerkit.model.PlayerMedia

class PreloaderHelper(source: IdlePreloaderApi?) : PreloadCallback {

    private var currentModel: PlayerMedia? = null
    /**
     * Starts as Busy, so no idle work runs until a tracked regular preload ends.
     */
    private var state = PreloaderState.Busy

    private val idlePreloader = IdlePreloader(source)

    override fun onPlay() {
        Log.i(TAG, "PreloaderHelper.onPlay()")
        currentModel = null
        updateState(PreloaderState.Busy)
    }

    override fun onPreloadStart(model: PlayerMedia) {
        val isDash = !model.dashSource().isNullOrEmpty()
        Log.i(TAG, "PreloaderHelper.onPreloadStart: ${model.videoId()}, isDash = ${isDash}")
        if (idlePreloader.isIdlePreload(model)) {
            idlePreloader.onPreloadStart(model)
        } else {
            currentModel = model
            updateState(PreloaderState.Busy)
        }
    }

    /**
     * Only the most recently started regular model counts: if A and then B start, A ending changes
     * nothing, and only B ending switches to Idle.
     */
    override fun onPreloadEnd(model: PlayerMedia, reason: PreloadResult) {
        Log.i(TAG, "PreloaderHelper.onPreloadEnd: ${model.videoId()} -> $reason")
        if (idlePreloader.isIdlePreload(model)) {
            idlePreloader.onPreloadEnd(model, reason)
        } else if (currentModel == model) {
            currentModel = null
            updateState(PreloaderState.Idle)
        }
    }

    fun onIdle() {
        if (state == PreloaderState.Idle) {
            idlePreloader.onPreloadIdle()
        }
    }

    /**
     * Calls with the current state return early, so repeated Busy updates do not cancel the idle
     * candidates again.
     */
    private fun updateState(newState: PreloaderState) {
        if (newState == state) return
        synchronized(this) {
            Log.i(TAG, "PreloaderHelper.updateState: $state -> $newState")
            state = newState
            when (newState) {
                PreloaderState.Busy -> idlePreloader.stop()
                PreloaderState.Idle -> idlePreloader.onPreloadIdle()
            }
        }
    }

}
