/*
 * Makes a new SettingsConfigProviderImpl on each run and passes it to SettingsManager.init.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.ultraman.setting.SettingsConfigProviderImpl

/** Starts the settings SDK with the app's config (a registered SettingsInitTaskHook may adjust it). */
class InitSettingsTask : InitTask() {

    override fun run() {
        SettingsManager.init(SettingsConfigProviderImpl())
    }
}
