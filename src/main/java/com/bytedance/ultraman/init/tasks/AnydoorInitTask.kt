package com.bytedance.ultraman.init.tasks

import android.app.Application
import android.net.Uri
import android.util.Log
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.app.LaunchApplication
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import com.ss.android.anywheredoor_ttnet.AnyDoorTTNetInterceptor

class AnydoorInitTask : InitTask() {

    override fun run() {
        Log.d("rock", "任意门初始化")
        LaunchApplication.sApplication.apply {
            initAnyDoor(this)
        }
    }

    private fun initAnyDoor(app: Application) {
        // Same condition as the extra interval in TimeLimitValues. In any other build this task
        // only logs.
        if (AppInfo.getInstatnce().isApkDebuggable || "local_test" == AppInfo.getInstatnce().channel) {
            // AnyDoor's server: the "anydoor.host" setting, else the host the app's API talks to.
            if (AnyDoorHost.localHost.isNullOrEmpty()) {
                AnyDoorHost.localHost = Uri.parse(KyRetrofit.getHost()).authority
            }
            AnyDoorManager.init(AnydoorDepend())
            // The app's requests pass AnyDoor's network hooks (mocks and proxy), which act only
            // while the AnyDoor switch is on.
            RetrofitServiceFactory.addInterceptor(AnyDoorTTNetInterceptor())
        }
    }
}
