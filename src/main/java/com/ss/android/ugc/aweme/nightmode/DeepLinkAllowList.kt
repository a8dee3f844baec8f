/*
 * Reads the deep link allow list from SettingsManager on every access and returns whatever the
 * setting holds, which may be null.
 */
package com.ss.android.ugc.aweme.nightmode

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey("deep_link_back_url_allow_list")
object DeepLinkAllowList {
    @JvmStatic
    val allowList: Array<String>?
        get() {
            return try {
                SettingsManager.getInstance().getValue(DeepLinkAllowList::class.java) as Array<String>?
            } catch (e: Throwable) {
                e.printStackTrace()
                arrayOf("android")
            }
        }
}
