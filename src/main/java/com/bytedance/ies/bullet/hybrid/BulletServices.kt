/*
 * Groups the services a Bullet setup exposes: logger, app info, settings, resource-loader config,
 * monitoring callback, feature tracking, cache and prefetcher. Only the logger is nullable.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ies.bullet.service.base.Logger
import com.bytedance.ies.bullet.service.base.Prefetcher
import com.bytedance.ies.bullet.service.base.ResultCallback
import com.bytedance.ies.bullet.service.base.TrackEvent
import com.bytedance.ies.bullet.service.base.cache.BulletCache
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceLoaderConfig
import com.bytedance.ies.bullet.service.schema.SettingsProvider

interface BulletServices {
    val logger: Logger?
    val appInfo: AppInfo
    val settingsProvider: SettingsProvider

    val resourceLoaderConfig: ResourceLoaderConfig

    val monitor: ResultCallback

    val features: TrackEvent

    val cache: BulletCache

    val prefetch: Prefetcher

    abstract class BaseBulletServices : BulletServices {
        /**
         * Supplies a null logger, so implementations need only provide the non-nullable services.
         */
        override val logger: Logger? = null
    }
}
