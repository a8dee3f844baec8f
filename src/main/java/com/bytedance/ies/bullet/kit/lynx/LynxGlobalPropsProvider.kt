/*
 * Supplies the map of global props for one Lynx instance, given the container's services.
 */
package com.bytedance.ies.bullet.kit.lynx

import com.bytedance.ies.bullet.cache.holder.ServiceContainer

/** The global props a Lynx page gets (device, app, versions), asked for per instance. */
interface LynxGlobalPropsProvider {
    fun getGlobalProps(instance: LynxKitInstance, providerFactory: ServiceContainer): Map<String, Any>
}
