package com.ss.android.anywheredoor_api.model

import androidx.annotation.Keep

/** What the host app tells AnyDoor about itself; appId and deviceId identify its long connection. */
@Keep
data class AnyDoorAppInfo(
    val appId: String = "",
    val userId: String = "",
    val deviceId: String = "",
    val appVersion: String = "",
    val deviceName: String = "",
    val osVersion: String = "",
    val ssoEmail: String = "",
    val enableBoe: Boolean = false
)
