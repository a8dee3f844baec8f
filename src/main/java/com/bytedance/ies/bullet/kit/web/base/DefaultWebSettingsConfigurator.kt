/*
 * Supplies default WebView setup: a WebKitConfig with legacy JSB support and a fresh
 * SchemaParamsImpl. It provides no base config or extra params. Its settings enable JavaScript,
 * zoom, wide viewport, DOM storage and file access.
 */
package com.bytedance.ies.bullet.kit.web.base

import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.web.WebKitConfig
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.kit.web.WebSettingsConfigurator
import com.bytedance.ies.bullet.kit.web.config.WebKitBaseConfig
import com.bytedance.ies.bullet.service.schema.param.SchemaParamsImpl
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

open class DefaultWebSettingsConfigurator: WebSettingsConfigurator {

    override fun createConfig(): WebKitConfig? = WebKitConfig(supportLegacyJsb = true)
    override fun createBaseConfig(): WebKitBaseConfig? {
        return null
    }
    /**
     * Each call builds a new SchemaParamsImpl, so separate callers get separate instances.
     */
    override fun createSchemaParams(providerFactory: ServiceContainer): SchemaParams = SchemaParamsImpl()

    override fun createExtraParams(instance: WebKitContainerApi, providerFactory: ServiceContainer): Map<String, Any>? {
        return null
    }

    /**
     * Changes the given WebSettings in place.
     */
    override fun configureSettings(settings: WebSettings, webView: WebView) {
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        // Built-in zoom controls only take effect when zoom support is also on, hence both calls.
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        // Wide viewport together with overview mode lets wide pages open zoomed out to fit the
        // screen width.
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // Network images load immediately rather than being held back.
        settings.blockNetworkImage = false
    }
}
