/*
 * Registers one application-wide lifecycle callback that does its work only in
 * onActivityDestroyed, where both leak fixers get each Activity as it ends. The other callbacks
 * are required by the interface and are left empty.
 */
package com.ss.android.init.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.android.gaia.slideback.util.InputMethodLeakFixer
import com.bytedance.android.gaia.slideback.util.SamsungMemLeakFix
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder

/**
 * Slide-back (gaia) activity support: when an Activity is destroyed, the system input-method and
 * vendor references that would keep it alive are cleared.
 */
class InitGaiaSlidebackTask : InitTask() {

    override fun run() {
        // The callback is registered on the application, so it covers every Activity created
        // afterwards, not only slide-back ones; each call of run registers one more callback, so
        // each Activity would then be handled once per callback.
        AppContextHolder.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // Input-method references are cleared first, then the vendor ones, for the same
                // Activity.
                InputMethodLeakFixer.fixMemoryLeak(activity)
                SamsungMemLeakFix.fixSamsungLeaks(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
