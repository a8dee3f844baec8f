/*
 * Two hooks the React Native kit asks the app for; either may return null, which leaves that part
 * unset.
 */
package com.bytedance.ies.bullet.kit.rn

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener

/** What the app adds to the React Native kit: how instances are made, who hears their lifecycle. */
interface RnKitDelegates {
    fun getInstanceFactory(): RnInstanceFactory?
    fun getLifecycleListener(providerFactory: ServiceContainer): KitLifecycleListener?
}
