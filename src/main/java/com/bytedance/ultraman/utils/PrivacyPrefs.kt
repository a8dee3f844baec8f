/*
 * Keeps the privacy-agreement flag in a private SharedPreferences file, opened through the app
 * context on every call. It reads false until storeAgreed has run, and apply writes to disk in the
 * background.
 */
package com.bytedance.ultraman.utils

import android.content.Context
import com.bytedance.ultraman.app.AppContextHolder

/** Stores whether the user agreed to the privacy agreement. */
object PrivacyPrefs {
    private const val PREFS = "ky_privacy"
    private const val KEY_AGREED = "privacy_agreed"

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun loadAgreed(): Boolean = prefs().getBoolean(KEY_AGREED, false)

    fun storeAgreed(agreed: Boolean) {
        prefs().edit().putBoolean(KEY_AGREED, agreed).apply()
    }
}
