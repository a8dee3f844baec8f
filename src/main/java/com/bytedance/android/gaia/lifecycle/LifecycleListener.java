/*
 * Callback contract with four no-argument lifecycle hooks; the interface keeps no state and fires
 * nothing itself.
 */
package com.bytedance.android.gaia.lifecycle;

/**
 * Told of a gaia activity's resume, pause, stop and destroy.
 */
public interface LifecycleListener {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
