/*
 * Contract for code that configures a BulletContainer builder using app info.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ultraman.app.AppInfo

interface BuilderInitializer {
    fun configure(builder: BulletContainer.Builder, appInfo: AppInfo)
}
