/*
 * An object of fixed fallback answers, most of which turn on one test:
 * PreloadManager.getPreloaderType being >= 0, which holds once init has built a preloader. The
 * listener, reporter, priority mapper and gate are single shared instances created with the
 * object, so every caller gets the same ones.
 */
package com.ss.android.ugc.aweme.video.preload.fallback

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2
import com.ss.android.ugc.aweme.video.preload.PreloadManager
import com.ss.android.ugc.aweme.video.preload.VideoPreloader
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventSender
import com.ss.android.ugc.aweme.video.preload.api.PreloadGate
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayerControl
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriorityMapper
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings
import com.ss.android.ugc.playerkit.model.VideoSource

/**
 * FallbackPreloader's answers where its delegate has none: preloading is on when the start-up
 * built a preloader (PreloadManager), with the default configs, identity priorities, a gate that
 * follows the preloader, and no reporter, settings, player control or request client of its own.
 */
object DefaultPreloadProvider {
    /**
     * The listener lambda returns 0 for every call.
     */
    private val NO_LISTENER = SdkPlayerListener { 0 }

    private val NO_REPORTER = object : PreloadReporter {
        override fun reportVideoInfo(action: String?, videoInfo: VideoInfo2?) {}

        override fun reportMessage(action: String?, json: String?) {}
    }

    /**
     * Returns each priority unchanged.
     */
    private val IDENTITY = PreloadPriorityMapper { it }

    private val GATE = object : PreloadGate {
        // Both answers are read live on each call, so the gate opens as soon as init succeeds.
        override fun isReady(): Boolean = isPreloadEnabled()

        override fun canPreload(from: String?): Boolean = isPreloadEnabled()
    }

    /**
     * preloaderType is Kotlin's property view of getPreloaderType.
     */
    fun isPreloadEnabled(): Boolean = PreloadManager.getInstance().preloaderType >= 0

    fun isEnabled(): Boolean = isPreloadEnabled()

    /** A source can be preloaded when preloading is on and it has a url or an engine source. */
    fun canPreload(source: VideoSource?): Boolean =
        isPreloadEnabled() && source != null && (!source.url.isNullOrEmpty() || source.playerSource != null)

    /**
     * Makes a fresh provider on each call that relies entirely on the interface's own defaults.
     */
    fun getConfigProvider(): PreloadConfigProvider = object : PreloadConfigProvider {}

    fun createPlayerListener(tag: String?, source: SdkPlayerSource?): SdkPlayerListener = NO_LISTENER

    fun getReporter(): PreloadReporter = NO_REPORTER

    fun isDashEnabled(): Boolean = false

    /**
     * isDashEnabled and isIdleEnabled are always false, but the cache counts as on whenever a
     * preloader exists.
     */
    fun isCacheEnabled(): Boolean = isPreloadEnabled()

    fun isIdleEnabled(): Boolean = false

    fun getSettings(): PreloadSettings? = null

    fun getPreloadSettings(): PreloadSettings? = null

    fun getPriorityMapper(): PreloadPriorityMapper = IDENTITY

    fun getPreloadGate(): PreloadGate = GATE

    fun getEventSender(): PreloadEventSender? = null

    fun getPlayerControl(): PreloadPlayerControl? = null

    /**
     * Null even when PreloadManager holds a preloader; this provider doesn't hand that instance
     * out.
     */
    fun getDataLoader(): VideoPreloader? = null

    fun getRequestClient(): RequestClient? = null
}
