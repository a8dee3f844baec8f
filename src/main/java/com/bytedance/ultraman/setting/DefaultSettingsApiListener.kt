package com.bytedance.ultraman.setting

import com.bytedance.news.common.settings.api.SettingsApiListener

/**
 * settings api 监听器
 */
class DefaultSettingsApiListener : SettingsApiListener {
}
