/*
 * Holds the web container's base config class; all its answers are constants, so every instance
 * behaves the same and keeps no state.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.bullet.kit.web.config.WebKitBaseConfig

/** The app's web side of the container. */
object WebKitProvider {
    /**
     * The web containers' base config for the JS bridge: pages of the schemes the container opens
     * may call bridges; every other setting keeps the container's default (null).
     */
    class WebJsBridgeFactory : WebKitBaseConfig {
        override fun isDebug(): Boolean? = null
        override fun getUserAgent(): String? = null
        override fun getBaseUrl(): String? = null
        override fun getHosts(): List<String>? = null
        /**
         * Returns the shared companion list itself, not a copy.
         */
        override fun getSchemes(): List<String> = SCHEMES
        override fun getWhiteList(): List<String>? = null
        override fun getBlackList(): List<String>? = null
        override fun isOfflineEnabled(): Boolean? = null

        companion object {
            /**
             * Shared by every instance; a scheme added here applies to every container built with
             * this config.
             */
            val SCHEMES = listOf("http", "https", "bullet", "aweme", "snssdk6602")
        }
    }
}
