/*
 * Enabled follows the debuggable flag; the settings value is the version name.
 */
package com.bytedance.ies.ugc.aha.util.config

import com.bytedance.ies.ugc.appinfo.AppConfig

object UgcConfig {
    fun isEnabled(): Boolean {
        return AppConfig.debuggable
    }

    fun getSettingsValue(): String {
        return AppConfig.versionName
    }
}
