/*
 * Optionally supplies a container view provider from a ServiceContainer; returns null unless
 * overridden.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.ui.common.view.ContainerViewProvider

interface UiProviderSource {
    fun provideUiProvider(providerFactory: ServiceContainer): ContainerViewProvider? = null
}
