/*
 * Counts resume and stop callbacks for one activity and calls BackgroundNotifier.onBackground when
 * that count drops to zero. The count is kept by the Application-wide lifecycle callbacks attached
 * through register and detached through unregister. Only the resume and stop callbacks change any
 * state.
 */
package com.bytedance.bdturing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private Activity activity;
    // Starts at 1; dropping to 0 on stop triggers the background notification
    private int resumedCount = 1;

    ActivityTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Matches by identity, so callbacks for every other activity in the application are
        // ignored.
        if (activity == this.activity) {
            resumedCount++;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == this.activity) {
            resumedCount--;
            // Starting at 1, a stop with no resume seen since registering gives 0 and notifies. A
            // resume then a stop gives 2 then 1, which does not notify.
            if (resumedCount == 0) {
                BackgroundNotifier.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void register() {
        // With a null activity, neither register nor unregister does anything.
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public void unregister() {
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
