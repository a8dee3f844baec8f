package com.bytedance.ultraman.init.tasks

import android.app.Application
import android.util.Log
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.app.LaunchApplication
import com.ss.android.anywheredoor_api.core.AnyDoorManager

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
            AnyDoorManager.init(AnydoorDepend())
        }
    }
}
