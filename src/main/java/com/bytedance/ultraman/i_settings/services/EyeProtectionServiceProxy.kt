/*
 * Forwards each IEyeProtectionService call to the implementation from ServiceManager, looked up
 * once when the object first initializes, so callers skip the lookup.
 */
package com.bytedance.ultraman.i_settings.services

import android.app.Activity
import com.bytedance.news.common.service.manager.ServiceManager

object EyeProtectionServiceProxy : IEyeProtectionService {

    private val delegate: IEyeProtectionService = ServiceManager.getService(IEyeProtectionService::class.java)

    override fun shouldShowEyeProtectionDot() = delegate.shouldShowEyeProtectionDot()

    override fun checkEyeProtectionStatus(activity: Activity) {
        delegate.checkEyeProtectionStatus(activity)
    }
}
