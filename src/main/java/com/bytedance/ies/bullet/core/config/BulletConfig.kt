/*
 * A mutable per-bullet config; both fields start at defaults, the shared default bid and a config
 * with debuggable off, until they are set.
 */
package com.bytedance.ies.bullet.core.config

import android.app.Application
import com.bytedance.ies.bullet.api.Depend
import com.bytedance.ies.bullet.service.base.api.ServiceCenter

/** A bullet's config: its bid and the app environment's switches. */
class BulletConfig(val application: Application) {
    var bid: String = ServiceCenter.DEFAULT_BID
    var env: Depend.Env.Config = Depend.Env.Config()
}
