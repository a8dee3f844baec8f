package com.ss.android.ugc.aweme.video.preload.fallback

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient
import com.ss.android.ugc.aweme.player.sdk.player.SdkPlayerListener
import com.ss.android.ugc.aweme.player.sdk.player.SdkPlayerSource
import com.ss.android.ugc.aweme.video.preload.PreloadDelegate
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventSender
import com.ss.android.ugc.aweme.video.preload.api.PreloadGate
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayerControl
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriorityMapper
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings
import com.ss.android.ugc.playerkit.model.media.PlayUrlSource
import com.ss.android.ugc.playerkit.data.loader.PlayerDataLoader

/**
 * Each method asks the wrapped delegate first and falls back to DefaultPreloadProvider only when
 * the delegate is null or returns null, so a non-null delegate answer always wins.
 */
class FallbackPreloader(private val delegate: PreloadDelegate?) : PreloadDelegate {
    override fun canPreload(playUrlSource: PlayUrlSource?): Boolean =
        delegate?.canPreload(playUrlSource) ?: DefaultPreloadProvider.canPreload(playUrlSource)

    /**
     * A null listener from the delegate is replaced by the default one, so callers never see null
     * here.
     */
    override fun getSource(url: String?, source: SdkPlayerSource?): SdkPlayerListener =
        delegate?.getSource(url, source) ?: DefaultPreloadProvider.getSource(url, source)

    override fun getConfig(): PreloadReporter =
        delegate?.getConfig() ?: DefaultPreloadProvider.getConfig()

    override fun isDashEnabled(): Boolean =
        delegate?.isDashEnabled() ?: DefaultPreloadProvider.isDashEnabled()

    override fun isCacheEnabled(): Boolean =
        delegate?.isCacheEnabled() ?: DefaultPreloadProvider.isCacheEnabled()

    override fun isPreloadEnabled(): Boolean =
        delegate?.isPreloadEnabled() ?: DefaultPreloadProvider.isPreloadEnabled()

    override fun getExperiment(): PreloadSettings =
        delegate?.getExperiment() ?: DefaultPreloadProvider.getExperiment()

    override fun getTaskConfig(): PreloadPriorityMapper =
        delegate?.getTaskConfig() ?: DefaultPreloadProvider.getTaskConfig()

    /**
     * With no delegate, validity comes from the default provider rather than being false.
     */
    override fun isValid(): Boolean =
        delegate?.isValid() ?: DefaultPreloadProvider.isValid()

    override fun getStrategy(): PreloadGate =
        delegate?.getStrategy() ?: DefaultPreloadProvider.getStrategy()

    override fun getCacheConfig(): PreloadEventSender =
        delegate?.getCacheConfig() ?: DefaultPreloadProvider.getCacheConfig()

    override fun getDefaultExperiment(): PreloadSettings =
        delegate?.getDefaultExperiment() ?: DefaultPreloadProvider.getDefaultExperiment()

    override fun getSettings(): PreloadPlayerControl =
        delegate?.getSettings() ?: DefaultPreloadProvider.getSettings()

    override fun getDataLoader(): PlayerDataLoader =
        delegate?.getDataLoader() ?: DefaultPreloadProvider.getDataLoader()

    override fun getPlayerApi(): RequestClient =
        delegate?.getPlayerApi() ?: DefaultPreloadProvider.getPlayerApi()

    override fun isIdleEnabled(): Boolean =
        delegate?.isIdleEnabled() ?: DefaultPreloadProvider.isIdleEnabled()
}
