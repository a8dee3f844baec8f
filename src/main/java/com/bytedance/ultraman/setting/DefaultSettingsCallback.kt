package com.bytedance.ultraman.setting

import com.bytedance.news.common.settings.api.SettingsCallback

/**
 * settings callback
 */
class DefaultSettingsCallback : SettingsCallback {
}
