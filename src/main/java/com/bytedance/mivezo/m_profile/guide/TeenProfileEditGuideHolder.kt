/*
 * Builds one TeenProfileEditGuide from all its defaults and returns that same instance to every
 * caller.
 */
package com.bytedance.mivezo.m_profile.guide

object TeenProfileEditGuideHolder {
    private val defaultConfig = TeenProfileEditGuide()

    fun getDefaultConfig(): TeenProfileEditGuide {
        return defaultConfig
    }
}
