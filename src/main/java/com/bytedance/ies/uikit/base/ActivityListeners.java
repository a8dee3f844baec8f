/*
 * Static holder for four optional hooks: context readiness, activity creation and finish, activity
 * result handling, and active state changes. Each getter returns the current static field, which
 * is null unless assigned, so callers must check before use.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityListeners {
    public interface LifecycleListener {
        void onContextReady(Context context);
    }
    
    public interface ActivityCallbacks {
        void onActivityCreated(Activity activity);
        void onActivityFinished(Activity activity);
    }    

    public interface ResultHandler {
        boolean handleResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public interface StateListener {
        void onStateChanged(boolean active);
    }

    /**
     * The fields are static, so one set of hooks is shared by every activity in the process.
     */
    private static LifecycleListener lifecycleListener;
    private static ActivityCallbacks activityListener;
    private static ResultHandler resultHandler;
    private static StateListener stateListener;

    public static LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }
    
    public static ActivityCallbacks getActivityListener() {
        return activityListener;
    }

    public static ResultHandler getResultHandler() {
        return resultHandler;
    }

    public static StateListener getStateListener() {
        return stateListener;
    }
}
