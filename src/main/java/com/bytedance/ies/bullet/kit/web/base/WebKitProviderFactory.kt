/*
 * Defines the contract for supplying, from a ServiceContainer, both the WebKitFactoryBundle and
 * the WebSettingsConfigurator; getEngineFactory returns the latter.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.web.WebKitFactoryBundle
import com.bytedance.ies.bullet.kit.web.WebSettingsConfigurator

interface WebKitProviderFactory {
    fun getContainerHolderFactory(providerFactory: ServiceContainer): WebKitFactoryBundle
    fun getEngineFactory(providerFactory: ServiceContainer): WebSettingsConfigurator
}
