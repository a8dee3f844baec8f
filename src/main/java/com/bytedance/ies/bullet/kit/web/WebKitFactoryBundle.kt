/*
 * Factory hooks an app supplies to customise the web kit; each one may return null.
 */
package com.bytedance.ies.bullet.kit.web

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.BulletProvider
import com.bytedance.ies.bullet.kit.web.base.WebKitContainerHolder
import com.bytedance.ies.bullet.kit.web.base.WebKitContainerHolderBase

/** The parts an app hands the web kit for its containers; null leaves the kit's own. */
interface WebKitFactoryBundle {
    /**
     * Only this factory gets the page's service container; the others take no arguments.
     */
    fun createProvider(providerFactory: ServiceContainer): BulletProvider?
    fun createContainerHolder(): WebKitContainerHolder?
    fun createHolderBase(): WebKitContainerHolderBase?
    fun createInitializer(): WebKitInitializer?
    fun createProviderDescriptor(): WebKitProviderDescriptor?
}
