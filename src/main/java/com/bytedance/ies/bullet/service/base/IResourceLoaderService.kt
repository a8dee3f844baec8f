package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService

/** Loads a bullet's page resources (bundles, offline packages). */
interface IResourceLoaderService : BulletService
