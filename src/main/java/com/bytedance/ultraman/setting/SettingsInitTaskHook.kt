package com.bytedance.ultraman.setting

import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.settings.SettingsConfig

/** 用于 Settings 中业务自定义配置的 Hook 类，在构建 SettingsConfig 之前运行，
 * 可以在这里向 builder 中添加业务自定义的配置。*/
interface SettingsInitTaskHook : IService {
    /**
     * Runs once per getConfig call, before build(), and may change the builder in place.
     */
    fun before(builder: SettingsConfig.Builder)
}
