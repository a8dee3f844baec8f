package com.bytedance.ies.bullet.service.base.web

import com.bytedance.ies.bullet.service.base.container.BulletService

/** A bullet's source of its web pages' resources. */
interface WebResourceService : BulletService
