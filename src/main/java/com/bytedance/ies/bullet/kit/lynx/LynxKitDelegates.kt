/*
 * Hooks an app adds to the Lynx kit: behaviour tag names, custom behaviours and an optional
 * lifecycle listener; only getBehaviorTags has no default.
 */
package com.bytedance.ies.bullet.kit.lynx

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener
import com.lynx.tasm.behavior.Behavior

/** What the app adds to the Lynx kit: its element behaviours, by tag name. */
interface LynxKitDelegates {
    /**
     * Has no default, so every implementer must return its tags, even if the list is empty.
     */
    fun getBehaviorTags(): List<String>

    /** The custom element behaviours the Lynx kit registers for its pages. */
    fun getBehaviors(): List<Behavior> = emptyList()

    /** Told of the Lynx kit instances' loads and fallbacks; null for none. */
    fun getLifecycleListener(providerFactory: ServiceContainer): KitLifecycleListener? = null
}
