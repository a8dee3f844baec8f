package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService

/** A bullet's pop-up containers. */
interface PopupService : BulletService
