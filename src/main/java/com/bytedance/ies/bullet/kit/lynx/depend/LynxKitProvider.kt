/*
 * An app's Lynx hooks, each made per container from its services: the global props source, and the
 * delegates with their behaviours and listener.
 */
package com.bytedance.ies.bullet.kit.lynx.depend

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.lynx.LynxGlobalPropsProvider
import com.bytedance.ies.bullet.kit.lynx.LynxKitDelegates

/** The app's part of the Lynx kit: global props and element behaviours. */
interface LynxKitProvider {
    fun getLynxGlobalPropsProvider(providerFactory: ServiceContainer): LynxGlobalPropsProvider
    fun getLynxKitDelegates(providerFactory: ServiceContainer): LynxKitDelegates
}
