/*
 * Answers the pad check from a boolean setting that is read once on first use and cached for the
 * process.
 */
package com.bytedance.ies.ugc.aha.util.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

object PadModelChecker {

    fun isPadModel() = WhiteList.isWhiteListed

    @SettingsKey("android_pad_model_white_list")
    object WhiteList {
        /**
         * lazy reads the setting only once, thread-safely.
         */
        private val whiteListLazy = lazy {
            SettingsManager.getInstance().getBoolean(WhiteList::class.java)
        }

        val isWhiteListed: Boolean
            get() = whiteListLazy.value
    }
}
