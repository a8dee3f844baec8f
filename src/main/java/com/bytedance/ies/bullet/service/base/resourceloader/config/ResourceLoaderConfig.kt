package com.bytedance.ies.bullet.service.base.resourceloader.config

/** How a bullet's resource loader finds its resources. */
interface ResourceLoaderConfig
