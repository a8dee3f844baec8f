/*
 * A single hook that receives the environment builder, typed as Any, so it can configure it.
 */
package com.bytedance.ies.bullet.service.base.web

import com.bytedance.ies.bullet.service.base.container.BulletService

/** Sets up the web container's environment (the webx context builder) before its views are made. */
interface IWebEnvSetup : BulletService {
    fun configureEnv(webxEnvbuilder: Any)
}
