// Stand-in for the applog SDK's page tracker (maker's SDK, not served by any registry): follows
// which page (Activity) is in front, from lifecycle callbacks or from the host's reports.
package com.bytedance.applog.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.applog.IPicker;

public class Navigator implements Application.ActivityLifecycleCallbacks {
    private static volatile String sCurrentPage;
    private static volatile int sCurrentHash;
    private final IPicker picker;

    public Navigator(IPicker picker) {
        this.picker = picker;
    }

    public static void onActivityResumed(String activityName, int hashCode) {
        sCurrentPage = activityName;
        sCurrentHash = hashCode;
    }

    public static void onActivityPause(Object activity) {
        sCurrentPage = null;
        sCurrentHash = 0;
    }

    public static String getCurrentPage() {
        return sCurrentPage;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = picker != null ? picker.pageName(activity) : null;
        onActivityResumed(name != null ? name : activity.getClass().getName(), activity.hashCode());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.hashCode() == sCurrentHash) {
            onActivityPause(activity);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
