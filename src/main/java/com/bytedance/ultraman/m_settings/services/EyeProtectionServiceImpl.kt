/*
 * Exposes eye-protection state by delegating to EyeProtectionManager: the dot flag reads its
 * isOpen value, and a status check refreshes the mask on the given activity.
 */
package com.bytedance.ultraman.m_settings.services

import android.app.Activity
import androidx.annotation.Keep
import com.bytedance.ultraman.i_settings.services.IEyeProtectionService
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager

@Keep
class EyeProtectionServiceImpl : IEyeProtectionService {

    override fun shouldShowEyeProtectionDot(): Boolean = EyeProtectionManager.isOpen

    override fun checkEyeProtectionStatus(activity: Activity) {
        EyeProtectionManager.getInstance().refreshMask(activity)
    }

}
