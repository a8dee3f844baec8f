/*
 * Tracks which activity is in front and whether the app is visible, using activity lifecycle
 * callbacks that registerCallbacks attaches to the Application. Each callback stores the activity
 * into its own LiveData, wrapped in a weak reference so observers do not keep it from being
 * garbage collected. A started-activity counter goes up on start and down on stop. It flips the
 * background flag and publishes it to backgroundState only when it moves between 0 and 1.
 * currentActivity is set on resume and cleared on pause.
 */
package com.bytedance.ies.ugc.appinfo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

object ActivityMonitor {

    /**
     * This is a single flag, not a count: it is set when any TrackableActivity is created and
     * cleared when any TrackableActivity is destroyed.
     */
    @Volatile
    private var trackableActivityShown: Boolean = false

    /**
     * This is the number of activities between onStart and onStop. For example, A starts (1), then
     * B starts (2): no change of state. A stops (1): still visible. B stops (0): the app goes to
     * the background.
     */
    private var startedActivityCount = 0

    /**
     * The reference is weak, so a finished activity can still be collected; after that,
     * currentActivity reads null.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    var currentActivity: Activity?
        get() {return currentActivityRef?.get()}
        set(activity) {
            currentActivityRef =
                if (activity != null) WeakReference(activity) else null
        }

    /**
     * A LiveData keeps only its latest value, so an observer that attaches late sees just the most
     * recent event, not the full history.
     */
    private val activityEvents = MutableLiveData<ActivityEvent>()

    private val startedActivities = MutableLiveData<WeakReference<Activity>>()
    private val resumedActivities = MutableLiveData<WeakReference<Activity>>()
    private val pausedActivities = MutableLiveData<WeakReference<Activity>>()
    private val stoppedActivities = MutableLiveData<WeakReference<Activity>>()
    private val destroyedActivities = MutableLiveData<WeakReference<Activity>>()
    private val savedInstanceStates = MutableLiveData<ActivityEvent>()
    private val backgroundState = MutableLiveData<Boolean>()
    private val appLiveData = MutableLiveData<Application>()

    /**
     * This is the time of the last visible-to-invisible transition, taken from
     * System.currentTimeMillis.
     */
    @Volatile
    private var backgroundTimestamp = 0L
    /**
     * This starts as true, so the app counts as in the background until the first activity starts.
     */
    @Volatile
    private var inBackground = true

    fun getBackgroundLiveData(): LiveData<Boolean> {
        return backgroundState
    }
    fun getApplicationLiveData(): LiveData<Application> {
        return appLiveData
    }

    /**
     * AppConfig.applyBuilder calls this. Each call adds another listener, and every listener
     * updates the same counters. The LiveData value setters require the main thread.
     */
    fun registerCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if(activity is TrackableActivity){
                    trackableActivityShown = true
                }
                activity?.let {
                    activityEvents.value = ActivityEvent(WeakReference(activity),savedInstanceState)
                } ?: let {
                    activityEvents.value = ActivityEvent(null, savedInstanceState)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivities.value = WeakReference(activity!!)
                // Only the transition from 0 to 1 publishes false. Later starts while something is
                // already visible leave the flag unchanged.
                startedActivityCount++
                if (startedActivityCount == 1) {
                    //app become visible from invisible
                    inBackground = false
                    backgroundState.value = inBackground
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                resumedActivities.value = WeakReference(activity!!)
            }

            override fun onActivityPaused(activity: Activity) {
                // This clears the reference on every pause, so currentActivity is null in the gap
                // between one activity pausing and the next resuming.
                currentActivity = null
                pausedActivities.value = WeakReference(activity!!)
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                if (startedActivityCount == 0) {
                    //app become invisible from visible
                    inBackground = true
                    // The timestamp is written before backgroundState is published, so an observer
                    // reacting to true can read the new time.
                    backgroundTimestamp = System.currentTimeMillis()
                    backgroundState.value = inBackground
                }
                stoppedActivities.value = WeakReference(activity!!)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if(activity is TrackableActivity){
                    trackableActivityShown = false
                }
                destroyedActivities.value = WeakReference(activity!!)
                // The Application is republished only if an activity is destroyed while none is
                // started.
                if(startedActivityCount == 0){
                    appLiveData.value = app
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                activity?.let {
                    savedInstanceStates.value = ActivityEvent(WeakReference(activity),outState)
                } ?: let {
                    savedInstanceStates.value = ActivityEvent(null, outState)
                }

            }

        })
    }

    interface TrackableActivity

    /**
     * This pairs an activity reference with the Bundle passed to onCreate or onSaveInstanceState.
     */
    data class ActivityEvent(val activity: WeakReference<Activity>?,val bundle: Bundle?)
}
