/*
 * Called synchronously by RequestTagManager.setLaunchType with each launch type it stores.
 */
package com.ss.android.ugc.requesttag;

public interface LaunchTypeListener {
    void onLaunchTypeChanged(int launchType);
}
