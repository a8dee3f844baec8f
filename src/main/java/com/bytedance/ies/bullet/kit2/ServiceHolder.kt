/*
 * Depend base that carries its own ServiceContainer of services.
 */
package com.bytedance.ies.bullet.kit2

import com.bytedance.ies.bullet.api.Depend
import com.bytedance.ies.bullet.cache.holder.ServiceContainer

abstract class ServiceHolder: Depend.Base() {

    val services = ServiceContainer()
}
