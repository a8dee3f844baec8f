/*
 * Keeps the app badge in step with the foreground. When an activity resumes, the badge is cleared
 * and e.a() is given the activity. When an activity pauses, the badge is updated. The other
 * lifecycle callbacks do nothing.
 */
package com.ss.android.init.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.ultraman.push.BadgeHelper
import com.ss.android.newmedia.redbadge.e

class PushLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        BadgeHelper.clearBadge(activity)
        e.a().a(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        BadgeHelper.updateBadge(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }
}
