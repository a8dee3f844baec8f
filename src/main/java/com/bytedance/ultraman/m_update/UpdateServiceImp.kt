/*
 * Implements IUpdateService on UpdateManager. Update checks pass UpdateBigDialog as the dialog
 * class, and init subscribes UpdateAppExitObserver to the application LiveData with
 * observeForever.
 */
package com.bytedance.ultraman.m_update

import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import com.bytedance.ultraman.i_update.IUpdateService
import com.bytedance.ultraman.m_update.dialog.UpdateManager

class UpdateServiceImp : IUpdateService {

    override fun checkIfUpdate(needWifi: Boolean) {
        UpdateManager.checkUpdate(needWifi, UpdateBigDialog::class.java)
    }

    override fun ifNeedUpdate(): Boolean {
        return UpdateManager.checkVersionOut()
    }

    override fun init() {
        ActivityMonitor.getApplicationLiveData().observeForever(UpdateAppExitObserver)
    }
}
