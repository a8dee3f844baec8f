/*
 * Persists auth key, device id, user id and biz type as string preferences, each defaulting to
 * empty and read uncached.
 */
package com.q.b.prefs

import android.content.Context

class AuthPrefs(context: Context) : SpeechPrefs(context) {
    internal var authKeyString: String by PrefDelegate(this, "auth_key", "")
    internal var deviceId: String by PrefDelegate(this, "device_id", "")
    internal var userId: String by PrefDelegate(this, "user_id", "")
    internal var bizType: String by PrefDelegate(this, "biz_type", "")

    companion object
}
