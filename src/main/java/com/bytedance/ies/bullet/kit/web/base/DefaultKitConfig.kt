/*
 * Serves as a base config that answers null for every setting, so callers see each value as unset.
 * Subclasses override only the settings they need.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.kit.web.config.WebKitBaseConfig

open class DefaultKitConfig : WebKitBaseConfig {
    override fun isDebug(): Boolean? = null
    override fun getUserAgent(): String? = null
    override fun getBaseUrl(): String? = null

    override fun getHosts(): List<String>? = null

    override fun getSchemes(): List<String>? = null

    override fun getWhiteList(): List<String>? = null

    override fun getBlackList(): List<String>? = null

    override fun isOfflineEnabled(): Boolean? = null
}
