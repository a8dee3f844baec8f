package com.bytedance.ies.bullet.service.base.cache

/** Keeps containers' resources between loads. */
interface BulletCache
