package com.bytedance.ies.bullet.service.base.container

/**
 * Marker of the container's services: everything kept in BulletServiceHub is one.
 */
interface BulletService
