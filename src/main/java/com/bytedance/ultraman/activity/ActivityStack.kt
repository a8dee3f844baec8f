/*
 * Records each activity as a weak reference in onActivityCreated and drops it in
 * onActivityDestroyed, so only activities created after register are known. Every read and write
 * holds the object's lock, and entries whose activity was collected are pruned before each read.
 */
package com.bytedance.ultraman.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The app's live activities in creation order, kept from the Application's lifecycle callbacks
 * (registered once by [register]). The top is the newest one that is not finishing or destroyed;
 * [count] tells the screens whether they are the last one left.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<WeakReference<Activity>>()

    private var registeredOn: Application? = null

    /** Starts tracking the application's activities; calling it again for the same app does nothing. */
    @JvmStatic
    fun register(application: Application) {
        synchronized(this) {
            if (registeredOn === application) {
                return
            }
            // Switching to another application detaches from the old one and forgets its
            // activities.
            registeredOn?.unregisterActivityLifecycleCallbacks(this)
            activities.clear()
            registeredOn = application
        }
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The newest live activity that is not finishing, or null when there is none. */
    @JvmStatic
    fun getTopActivity(): Activity? = synchronized(this) {
        prune()
        // Walks from the newest entry down, and a finishing activity is skipped here but stays
        // counted until it is destroyed.
        activities.asReversed().mapNotNull { it.get() }.firstOrNull { !it.isFinishing }
    }

    /** How many activities are alive (created and not yet destroyed). */
    @JvmStatic
    fun count(): Int = synchronized(this) {
        prune()
        activities.size
    }

    private fun prune() {
        // Removes entries whose activity has been garbage-collected.
        activities.removeAll { it.get() == null }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(this) {
            prune()
            // Ignores a second created callback for the same activity, so it is never listed
            // twice.
            if (activities.none { it.get() === activity }) {
                activities.add(WeakReference(activity))
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(this) {
            // Also prunes cleared references while it is here.
            activities.removeAll { it.get() == null || it.get() === activity }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
