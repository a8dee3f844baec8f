/*
 * Returns a function rather than a provider, so each container can later pass in its own
 * ServiceContainer to choose its views.
 */
package com.bytedance.ies.bullet.ui.common.provider

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.ui.common.view.ContainerViewProvider

/** Makes the views of a container for its services (null: the container's own). */
interface UiProviderFactory {
    fun provideUiFunction(): (ServiceContainer) -> ContainerViewProvider?
}
