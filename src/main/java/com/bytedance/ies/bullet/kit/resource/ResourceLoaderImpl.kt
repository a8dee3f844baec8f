/*
 * Holds the resource loader config an app hands in: config stays null until init runs, and each
 * later init call replaces it.
 */
package com.bytedance.ies.bullet.kit.resource

import android.app.Application
import com.bytedance.ies.bullet.service.base.IResourceLoaderService
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceLoaderConfig

/** The resource loader of a bullet, in [application], set up with its config by [init]. */
class ResourceLoaderImpl(val application: Application) : IResourceLoaderService {
    var config: ResourceLoaderConfig? = null
        private set

    fun init(config: ResourceLoaderConfig) {
        this.config = config
    }
}
