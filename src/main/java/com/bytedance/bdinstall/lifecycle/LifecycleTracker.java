/*
 * Tracks foreground state by counting resumed activities: the first resume from a zero count marks
 * foreground, and each pause decrements, switching to background when the count reaches zero. Only
 * the resume and pause callbacks change state, and the registered callback is notified on every
 * resume.
 */
package com.bytedance.bdinstall.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks, ForegroundObserver {
    private boolean foreground = false;
    private int activityCount;
    /**
     * Set on the first resume and never cleared in this class.
     */
    private boolean resumed;
    private ForegroundCallback callback;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A negative count is reset first, so the next resume always counts from zero and flips to
        // foreground.
        if (this.activityCount < 0) {
            this.activityCount = 0;
        }
        if (this.activityCount == 0) {
            this.goForeground();
        }
        ++this.activityCount;
        resumed = true;
        // Fires on every resume, not only on the move from background to foreground.
        if (callback != null) {
            callback.onForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example: two resumed activities give count 2; one pause leaves 1 and stays foreground;
        // the second reaches 0 and goes background; an extra pause reaches -1, also background,
        // and is clamped back to 0.
        --this.activityCount;
        if (this.activityCount <= 0) {
            this.goBackground();
        }
        if (this.activityCount < 0) {
            this.activityCount = 0;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    private void goBackground() {
        foreground = false;
    }

    private void goForeground() {
        foreground = true;
    }

    @Override
    public void setCallback(ForegroundCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean hasResumed() {
        return resumed;
    }
}
