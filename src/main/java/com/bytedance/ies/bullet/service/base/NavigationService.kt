package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService

/** A bullet's navigation between its pages. */
interface NavigationService : BulletService
