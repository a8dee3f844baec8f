/*
 * Default React Native delegates that add nothing. The class is open, so an app can subclass it
 * and override only the instance factory or the lifecycle listener; a null from either means
 * nothing is supplied.
 */
package com.bytedance.ies.bullet.base.kit.rn

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener
import com.bytedance.ies.bullet.kit.rn.RnInstanceFactory
import com.bytedance.ies.bullet.kit.rn.RnKitDelegates

/** React Native delegates with nothing added: no instance factory, no lifecycle listener. */
open class DefaultRnKitDelegates : RnKitDelegates {
    override fun getInstanceFactory(): RnInstanceFactory? = null
    override fun getLifecycleListener(providerFactory: ServiceContainer): KitLifecycleListener? = null
}
