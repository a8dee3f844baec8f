package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.bullet.kit.lynx.LynxKitDelegates

/**
 * The app's Lynx element behaviours, by tag: the Lottie animation element and the custom text
 * element (LynxDefaultPackage) that the app's Lynx bundles use.
 */
class LynxBehaviorRegistry : LynxKitDelegates {
    override fun getBehaviorTags(): List<String> = TAGS

    companion object {
        @JvmField
        val TAGS: List<String> = listOf("x-lottie", "x-custom-text")
    }
}
