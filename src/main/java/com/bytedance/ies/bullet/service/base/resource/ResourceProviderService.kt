package com.bytedance.ies.bullet.service.base.resource

import com.bytedance.ies.bullet.service.base.container.BulletService

/** Provides a bullet's resources. */
interface ResourceProviderService : BulletService
