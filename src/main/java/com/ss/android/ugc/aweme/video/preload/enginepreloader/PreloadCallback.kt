/*
 * Receives per-media preload start and end events, plus a play signal whose default body does
 * nothing.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.playerkit.model.PlayerMedia

interface PreloadCallback {

    fun onPreloadStart(model: PlayerMedia)

    fun onPreloadEnd(model: PlayerMedia, reason: PreloadResult)

    fun onPlay() {

    }

}
