/*
 * Stores only a weak reference to the last resumed Activity, so tracking it never keeps a finished
 * screen alive; the other callbacks are empty.
 */
package com.ss.android.anywheredoor.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager
import java.lang.ref.WeakReference

/**
 * Follows the resumed Activity, which the floating widget and auto tests act on, and brings the
 * floating widget over it (the widget shows only while the AnyDoor switch is on).
 */
object LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null

    @JvmStatic
    val topActivity: Activity?
        get() = top?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
        // Called on every resume, so the widget follows the user from screen to screen.
        FloatingWidgetManager.showFloatingView()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed Activity is the tracked one: after A and then B resume,
        // destroying A keeps B.
        if (top?.get() === activity) {
            top = null
        }
    }
}
