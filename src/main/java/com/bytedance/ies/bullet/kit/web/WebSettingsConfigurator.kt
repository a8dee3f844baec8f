/*
 * Supplies per-container setup to the web kit; WebKitEngine calls configureSettings,
 * createBaseConfig and createConfig while it builds each container.
 */
package com.bytedance.ies.bullet.kit.web

import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.web.config.WebKitBaseConfig
import com.bytedance.ies.bullet.service.base.container.BulletService
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

/**
 * Configures each web container the web kit creates: its switches, base config, schema params,
 * extra params, and its WebSettings (a bullet's web settings service).
 */
interface WebSettingsConfigurator : BulletService {
    /**
     * WebKitEngine treats a null result the same as legacy bridge support being on.
     */
    fun createConfig(): WebKitConfig?
    fun createBaseConfig(): WebKitBaseConfig?
    fun createSchemaParams(providerFactory: ServiceContainer): SchemaParams
    /**
     * Receives the container itself, so the extras can depend on it; null means there are none.
     */
    fun createExtraParams(instance: WebKitContainerApi, providerFactory: ServiceContainer): Map<String, Any>?
    fun configureSettings(settings: WebSettings, webView: WebView)
}
