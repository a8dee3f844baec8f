/*
 * Starts the process. attachBaseContext publishes the instance, registers the app info and sets up
 * InitScheduler before anything is traced. Each lifecycle callback then marks one launch period
 * before its super call and one after it. sApplication is assigned first, so getContext works for
 * code reached from every later step.
 */
package com.bytedance.ultraman.app

import android.app.Application
import android.content.Context
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.LaunchPeriod
import com.bytedance.lego.init.task.TaskConfig
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.activity.ActivityStack

/**
 * The app's Application: fills AppContextHolder and AppInfo, then runs the start-up task table
 * through the init scheduler, one launch period at a time.
 */
class LaunchApplication : Application() {

    override fun attachBaseContext(base: Context) {
        // Being lateinit, sApplication makes getContext throw if it is read before this
        // assignment.
        sApplication = this
        AppContextHolder.init(this, base)
        // Registered ahead of the scheduler set-up and every traced period.
        ServiceManager.registerService(AppInfoProvider::class.java, AppInfo.getInstatnce())
        // Set up before the first trace call below, which hands periods to InitScheduler.
        InitScheduler.init(
            base,
            TaskConfig.Builder(base, true, "").setEnabled(true).build()
        )
        // This mark and the one after super bracket the framework's attach, so a task can be
        // placed on either side of it.
        LaunchTracer.tracer.trace(LaunchPeriod.APP_ATTACHBASE2SUPER)
        super.attachBaseContext(base)
        LaunchTracer.tracer.trace(LaunchPeriod.APP_SUPER2ATTACHBASEEND)
    }

    override fun onCreate() {
        // Registered before the onCreate periods are traced.
        ActivityStack.register(this)
        LaunchTracer.tracer.trace(LaunchPeriod.APP_ONCREATE2SUPER)
        super.onCreate()
        LaunchTracer.tracer.trace(LaunchPeriod.APP_SUPER2ONCREATEEND)
    }

    companion object {
        @JvmStatic
        lateinit var sApplication: LaunchApplication

        @JvmStatic
        fun getContext(): Context = sApplication
    }
}
