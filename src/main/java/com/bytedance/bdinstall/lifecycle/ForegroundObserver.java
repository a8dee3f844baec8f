/*
 * Contract for reporting foreground state, whether any activity has resumed, and a foreground
 * callback.
 */
package com.bytedance.bdinstall.lifecycle;

public interface ForegroundObserver {
    interface ForegroundCallback {
        void onForeground();
    }

    void setCallback(ForegroundCallback callback);

    boolean isForeground();

    boolean hasResumed();
}
