/*
 * The app's entry point to the React Native kit; both methods get the page's service container for
 * their look-ups.
 */
package com.bytedance.ies.bullet.kit.rn.provider

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.rn.RnKitDelegates
import com.bytedance.ies.bullet.kit.rn.RnKitSettings

/** The app's part of the React Native kit; settings default to no dev support. */
interface RnKitProvider {
    /**
     * Dev support stays off unless an implementation overrides this method.
     */
    fun getRnKitSettings(providerFactory: ServiceContainer): RnKitSettings = RnKitSettings()
    fun getRnKitDelegates(providerFactory: ServiceContainer): RnKitDelegates
}
