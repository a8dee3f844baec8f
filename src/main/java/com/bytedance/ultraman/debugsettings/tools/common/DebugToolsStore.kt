/*
 * Holds the keys the debug rows use and hands out the shared Keva repository they read and write.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import com.bytedance.keva.Keva
import com.bytedance.ultraman.app.AppContextHolder

/**
 * The values the debug tools keep. It lives in the "keva_repo" store, which clearing the app data
 * keeps (BoeConfig's whitelist), so the tools' state outlives a clear.
 */
object DebugToolsStore {
    const val KEY_NEW_USER_MODE = "key_debug_new_user_mode"
    const val KEY_EVENT_VERIFY = "key_debug_event_verify"
    const val KEY_GECKO_TEST = "key_debug_gecko_test"
    const val KEY_LAST_SCHEMA = "key_debug_last_schema"

    /**
     * A getter, so every access looks the repository up again by name from the app context; no
     * instance is kept here.
     */
    val repo: Keva
        get() = Keva.getRepoFromSp(AppContextHolder.getContext(), "keva_repo", Context.MODE_PRIVATE)

    /** New-user mode: the app is to treat the user as one who has just installed it. */
    @JvmStatic
    fun isNewUserMode(): Boolean = repo.getBoolean(KEY_NEW_USER_MODE, false)
}
