/*
 * Hands the Lynx kit the app's element behaviours, the tags they answer to, and a logging
 * lifecycle listener.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener
import com.bytedance.ies.bullet.kit.lynx.LynxKitDelegates
import com.bytedance.ies.bullet.kit.lynx.config.LynxBehaviorPackage
import com.lynx.tasm.behavior.Behavior

/**
 * The app's Lynx element behaviours, by tag: the Lottie animation element and the custom text
 * element (LynxDefaultPackage) that the app's Lynx bundles use. Lynx kits log their fallbacks.
 */
class LynxBehaviorRegistry : LynxKitDelegates {
    /**
     * A fixed list, not derived from getBehaviors, so adding a behaviour doesn't add its tag here.
     */
    override fun getBehaviorTags(): List<String> = TAGS

    /** The Lottie animation element and the behaviours of the app's behaviour packages (the custom text element). */
    override fun getBehaviors(): List<Behavior> = listOf(LottieViewBehavior("x-lottie")) + PACKAGES.flatMap { it.pages }

    /**
     * providerFactory is not used; each call returns a new listener.
     */
    override fun getLifecycleListener(providerFactory: ServiceContainer): KitLifecycleListener? =
            LoggingLifecycleCallback()

    companion object {
        @JvmField
        val TAGS: List<String> = listOf("x-lottie", "x-custom-text")

        // Each package's pages follow the Lottie behaviour in getBehaviors, in this list's order.
        private val PACKAGES: List<LynxBehaviorPackage> = listOf(LynxDefaultPackage())
    }
}
