package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService

/**
 * Service that supplies the PageFactory for a page.
 */
interface PageProvider : BulletService {

    /** Produce [PageFactory] for this Page. */
    fun getFactory(): PageFactory
}
