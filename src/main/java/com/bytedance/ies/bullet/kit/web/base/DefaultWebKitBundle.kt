/*
 * Acts as a factory bundle whose every method returns null, giving subclasses a base they can
 * override selectively. Callers must handle a null provider, container holder, holder base,
 * initializer or descriptor, since that is what this class returns by default.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.BulletProvider
import com.bytedance.ies.bullet.kit.web.WebKitFactoryBundle
import com.bytedance.ies.bullet.kit.web.WebKitInitializer
import com.bytedance.ies.bullet.kit.web.WebKitProviderDescriptor

open class DefaultWebKitBundle : WebKitFactoryBundle {
    override fun createProvider(providerFactory: ServiceContainer): BulletProvider? = null

    override fun createContainerHolder(): WebKitContainerHolder? = null

    override fun createHolderBase(): WebKitContainerHolderBase? = null

    override fun createInitializer(): WebKitInitializer? = null

    override fun createProviderDescriptor(): WebKitProviderDescriptor? = null
}
