/*
 * Nullable getters for a web container's base setup; WebKitEngine reads the user agent and the
 * allowed bridge schemes.
 */
package com.bytedance.ies.bullet.kit.web.config

/**
 * Base settings of a web container. A null value means unset: the container keeps its default.
 */
interface WebKitBaseConfig {
    fun isDebug(): Boolean?
    fun getUserAgent(): String?
    fun getBaseUrl(): String?
    fun getHosts(): List<String>?
    fun getSchemes(): List<String>?
    fun getWhiteList(): List<String>?
    fun getBlackList(): List<String>?
    fun isOfflineEnabled(): Boolean?
}
