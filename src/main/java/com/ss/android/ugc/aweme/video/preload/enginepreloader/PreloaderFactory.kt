/*
 * Wraps a PreloaderHelper in SafePreloader and passes the same source to both.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.aweme.video.preload.api.IdlePreloaderApi

fun create(source: IdlePreloaderApi?): PreloadCallback {
    return SafePreloader(PreloaderHelper(source), source)
}
