/*
 * Declares the identity values the app exposes; LaunchApplication registers AppInfo.getInstatnce()
 * as the implementation through ServiceManager.
 */
package com.bytedance.ultraman.app

/** The app's identity as the SDKs read it (ServiceManager.getService(AppInfoProvider::class.java)). */
interface AppInfoProvider {
    fun getAid(): String

    fun getAppName(): String

    fun getChannel(): String

    fun getVersionCode(): Int

    fun getVersionName(): String

    fun getUpdateVersionCode(): Long
}
