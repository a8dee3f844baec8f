/*
 * Application LiveData observer: each emission, null included, is logged and followed by a call to
 * UpdateManager.exitUpdate.
 */
package com.bytedance.ultraman.m_update

import android.app.Application
import android.util.Log
import androidx.lifecycle.Observer
import com.bytedance.ultraman.m_update.dialog.UpdateManager

internal object UpdateAppExitObserver : Observer<Application> {
    override fun onChanged(t: Application?) {
        Log.d("updatesdk", "app exit")
        UpdateManager.exitUpdate()
    }
}
