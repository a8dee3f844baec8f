/*
 * Counts started activities. A count going from 0 to 1 means the app has come to the foreground,
 * and only at that moment is today's day compared with the day of the last check-in.
 */
package com.bytedance.ultraman.home.uitls

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Calendar

/**
 * Registered by the main screen for the app's activities: it follows whether the app is in the
 * foreground, and when the app comes back on a later day than its last check-in (the main screen
 * checks in when it is created) it sends the daily check-in again.
 */
class ActivityLifecycleObserver(
    private val today: () -> Int = { Calendar.getInstance().get(Calendar.DAY_OF_YEAR) }
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    // Set to today at construction, since the main screen checks in then, so returning to the
    // foreground later the same day sends nothing.
    private var lastCheckInDay = today()

    val isAppInForeground: Boolean
        get() = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) {
            val day = today()
            // Example: constructed on day 120, then backgrounded and reopened on day 121. The
            // count goes from 0 to 1, 121 differs from 120, so checkIn(1) is sent and 121 is
            // recorded; reopening again that day sends nothing.
            if (day != lastCheckInDay) {
                lastCheckInDay = day
                CheckInHelper.checkIn(1)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Never goes below zero, so a stop without a start this observer saw cannot make the count
        // negative.
        if (startedActivities > 0) {
            startedActivities--
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
