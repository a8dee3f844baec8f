/*
 * Reads schema-related values from URI query parameters. Each lookup goes through
 * getQueryParameterSafely, so opaque URIs yield null.
 */
package com.bytedance.ies.bullet.service.schema

import android.net.Uri
import android.text.TextUtils

object UriParamHelper {
    /**
     * Builds a new list on each call: six base keys, plus six more when isPlugin is true.
     */
    fun getSchemaKeys(isPlugin: Boolean): List<String> {
        return mutableListOf("package_name", "url", "surl", "fallback_url", "rn_schema", "lynx_schema").apply {
            if (isPlugin) {
                add("channel")
                add("bundle")
                add("prefix")
                add("initial_data")
                add("lynx_landing_page_data")
                add("lynx_landing_page_title")
            }
        }
    }

    /**
     * A non-empty "bundle" parameter wins. Otherwise bundle_name=index yields
     * "index.android.jsbundle", and with neither parameter the result is null.
     */
    fun getBundleUrl(uri: Uri): String? {
        val bundle = uri.getQueryParameterSafely("bundle_name")
        var bundleUrl = uri.getQueryParameterSafely("bundle")
        if (TextUtils.isEmpty(bundleUrl)) {
            bundleUrl = if (bundle != null) {
                "$bundle.android.jsbundle"
            } else null
        }
        return bundleUrl
    }

    /**
     * A non-empty "channel" parameter wins. Otherwise channel_name=home yields "home_android", and
     * with no channel_name the result is null.
     */
    fun getChannelName(uri: Uri): String? {
        val channelName = uri.getQueryParameterSafely("channel_name")
        var channel = uri.getQueryParameterSafely("channel")
        if (TextUtils.isEmpty(channel)) {
            channel = if (channelName != null && !channelName.endsWith("_android")) {
                "${channelName}_android"
            } else null
        }
        return channel
    }
}
