package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Both methods are abstract and must be implemented.
 */
public interface LifecycleListener {

    /**
     * App enter foreground.
     */
    void onActivate();

    /**
     * App enter background.
     */
    void onDeactivate();
}
