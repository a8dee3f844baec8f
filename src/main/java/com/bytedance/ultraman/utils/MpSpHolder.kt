/*
 * Lazily creates one Keva-backed SharedPreferences, "mp_framework_sp", on the application context
 * at first access.
 */
package com.bytedance.ultraman.utils

import android.content.Context
import com.bytedance.ultraman.app.LaunchApplication
import com.bytedance.ultraman.preferences.KevaSharedPreferences

object MpSpHolder {

    val spStore: KevaSharedPreferences by lazy {
        KevaSharedPreferences(
            LaunchApplication.sApplication,
            "mp_framework_sp",
            Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS
        )
    }
}
