/*
 * Mutable preparation option holding one flag, preload, which starts enabled.
 */
package com.ss.android.ugc.aweme.video;

/**
 * How a video is prepared: whether its preload may be used. Normal is the shared default.
 */
public class PrepareConfig {
    /**
     * A single shared, mutable instance: calling setPreloadEnabled on it changes the default for
     * every user.
     */
    public static final PrepareConfig Normal = new PrepareConfig();

    private boolean preloadEnabled = true;

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }
}
