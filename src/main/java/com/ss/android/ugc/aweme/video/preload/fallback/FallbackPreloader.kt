/*
 * Answers every PreloadDelegate call from the wrapped delegate, or from DefaultPreloadProvider
 * when the delegate is null, so callers never need to check for a delegate. The choice is made on
 * each call by the elvis operator, so a null answer from a delegate that is present also falls
 * through to the default.
 */
package com.ss.android.ugc.aweme.video.preload.fallback

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource
import com.ss.android.ugc.aweme.video.preload.PreloadDelegate
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventSender
import com.ss.android.ugc.aweme.video.preload.api.PreloadGate
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayerControl
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriorityMapper
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings
import com.ss.android.ugc.playerkit.model.VideoSource
import com.ss.android.ugc.aweme.video.preload.VideoPreloader

class FallbackPreloader(private val delegate: PreloadDelegate?) : PreloadDelegate {
    /**
     * The source, including null, goes unchanged to whichever side answers, and a false from the
     * delegate is returned as is rather than replaced by the default.
     */
    override fun canPreload(playUrlSource: VideoSource?): Boolean =
        delegate?.canPreload(playUrlSource) ?: DefaultPreloadProvider.canPreload(playUrlSource)

    override fun createPlayerListener(url: String?, source: SdkPlayerSource?): SdkPlayerListener =
        delegate?.createPlayerListener(url, source) ?: DefaultPreloadProvider.createPlayerListener(url, source)

    override fun getReporter(): PreloadReporter =
        delegate?.getReporter() ?: DefaultPreloadProvider.getReporter()

    override fun isDashEnabled(): Boolean =
        delegate?.isDashEnabled() ?: DefaultPreloadProvider.isDashEnabled()

    override fun isCacheEnabled(): Boolean =
        delegate?.isCacheEnabled() ?: DefaultPreloadProvider.isCacheEnabled()

    override fun isPreloadEnabled(): Boolean =
        delegate?.isPreloadEnabled() ?: DefaultPreloadProvider.isPreloadEnabled()

    override fun getConfigProvider(): PreloadConfigProvider =
        delegate?.getConfigProvider() ?: DefaultPreloadProvider.getConfigProvider()

    /**
     * Example: with a delegate whose getSettings returns null, the result is
     * DefaultPreloadProvider.getSettings(), not null.
     */
    override fun getSettings(): PreloadSettings? =
        delegate?.getSettings() ?: DefaultPreloadProvider.getSettings()

    override fun getPriorityMapper(): PreloadPriorityMapper =
        delegate?.getPriorityMapper() ?: DefaultPreloadProvider.getPriorityMapper()

    override fun isEnabled(): Boolean =
        delegate?.isEnabled() ?: DefaultPreloadProvider.isEnabled()

    override fun getPreloadGate(): PreloadGate =
        delegate?.getPreloadGate() ?: DefaultPreloadProvider.getPreloadGate()

    override fun getEventSender(): PreloadEventSender? =
        delegate?.getEventSender() ?: DefaultPreloadProvider.getEventSender()

    /**
     * Resolved separately from getSettings, so one value may come from the delegate and the other
     * from the default.
     */
    override fun getPreloadSettings(): PreloadSettings? =
        delegate?.getPreloadSettings() ?: DefaultPreloadProvider.getPreloadSettings()

    override fun getPlayerControl(): PreloadPlayerControl? =
        delegate?.getPlayerControl() ?: DefaultPreloadProvider.getPlayerControl()

    /**
     * Returns null only when the default also gives null, whether the delegate is missing or
     * returned null itself.
     */
    override fun getDataLoader(): VideoPreloader? =
        delegate?.getDataLoader() ?: DefaultPreloadProvider.getDataLoader()

    override fun getRequestClient(): RequestClient? =
        delegate?.getRequestClient() ?: DefaultPreloadProvider.getRequestClient()

    /**
     * As with the other Boolean getters, only a missing delegate selects the default value.
     */
    override fun isIdleEnabled(): Boolean =
        delegate?.isIdleEnabled() ?: DefaultPreloadProvider.isIdleEnabled()
}
