/*
 * Gathers the settings hub's resource ids under one object, split into layout, id, string,
 * drawable and color holders that mirror R's own classes; each field copies R's value when its
 * holder is first loaded.
 */
package com.bytedance.ultraman.m_settings

/**
 * The settings hub's resources, grouped like R: each nested holder points at R's entry of the
 * same name.
 */
object MSettingsIds {

    object layout {
        @JvmField val activity_settings = R.layout.activity_settings
    }

    /**
     * The view ids the settings page looks up, one per row plus the title bar.
     */
    object id {
        @JvmField val titleBar = R.id.titleBar
        @JvmField val settingsClearCache = R.id.settingsClearCache
        @JvmField val settingsAccountManager = R.id.settingsAccountManager
        @JvmField val settingsEyeProtection = R.id.settingsEyeProtection
        @JvmField val settingsTimeLimit = R.id.settingsTimeLimit
        @JvmField val settingsVersionInfo = R.id.settingsVersionInfo
        @JvmField val settingsFeedback = R.id.settingsFeedback
        @JvmField val settingsProtocol = R.id.settingsProtocol
    }

    object string {
        @JvmField val cancel = R.string.cancel
        @JvmField val confirm = R.string.confirm
        @JvmField val clear_all_cache = R.string.clear_all_cache
        @JvmField val login_account = R.string.login_account
        @JvmField val settings_account_manage = R.string.settings_account_manage
        @JvmField val settings_not_login_desc = R.string.settings_not_login_desc
        @JvmField val time_limit_desc = R.string.time_limit_desc
        @JvmField val time_limit_desc_to_open = R.string.time_limit_desc_to_open
        @JvmField val version_latest_string = R.string.version_latest_string
        @JvmField val version_need_upgrade = R.string.version_need_upgrade
    }

    object drawable {
        @JvmField val ky_uikits_ic_back_black = R.drawable.ky_uikits_ic_back_black
    }

    object color {
        @JvmField val DotColor = R.color.DotColor
    }
}
