package com.bytedance.ies.bullet.kit.web

/**
 * Switches of a web container: [enabled] turns the web kit's extras (monitor, offline) on,
 * [supportLegacyJsb] lets pages call bridges through the legacy JS bridge object.
 */
data class WebKitConfig(
    val supportLegacyJsb: Boolean = false,
    val enabled: Boolean = true
)
