/*
 * Supplies the settings library's configuration. getConfig builds the full config from the app
 * context, the default callback and API listener, the debug flag and the update version code. It
 * lets an optional SettingsInitTaskHook edit the builder, then builds it. getLazyConfig carries
 * only the update version code.
 */
package com.bytedance.ultraman.setting

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.SettingsConfig
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.SettingsLazyConfig
import com.bytedance.news.common.settings.util.DebugUtils
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfoProvider
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.MonitorUtils
import com.bytedance.ultraman.utils.AppHelper

class SettingsConfigProviderImpl : SettingsConfigProvider {
    private val _TAG = "SettingsConfigProviderI"

    override fun getConfig(): SettingsConfig {
        ALog.i(_TAG, "getConfig");
        val hook = AppHelper.getService(SettingsInitTaskHook::class.java);
        val debug = DebugUtils.isDebug(AppContextHolder.getContext())
        val provider = ServiceManager.getService(AppInfoProvider::class.java)
        val builder = SettingsConfig.Builder()
            .context(AppContextHolder.getContext())
            .callback(DefaultSettingsCallback())
            .apiListener(DefaultSettingsApiListener())
            .debug(debug)
            .updateVersionCode(provider.getUpdateVersionCode())
        // The hook runs after the defaults are set and before build(), so whatever it adds is part
        // of the result. Its class name is recorded with MonitorUtils only when a hook exists.
        hook?.before(builder)
        if (hook != null) {
            MonitorUtils.addHookName(SettingsInitTaskHook::class.java.name)
        }
        return builder.build()
    }

    override fun getLazyConfig(): SettingsLazyConfig {
        val provider = ServiceManager.getService(AppInfoProvider::class.java);
        val builder = SettingsLazyConfig.Builder()
            .updateVersionCode(provider.getUpdateVersionCode())
        return builder.build();
    }
}
