/*
 * Declares the eye-protection service contract resolved through ServiceManager; @Keep preserves it
 * under code shrinking.
 */
package com.bytedance.ultraman.i_settings.services

import android.app.Activity
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

@Keep
interface IEyeProtectionService : IService {

    fun shouldShowEyeProtectionDot(): Boolean

    fun checkEyeProtectionStatus(activity: Activity)
}
