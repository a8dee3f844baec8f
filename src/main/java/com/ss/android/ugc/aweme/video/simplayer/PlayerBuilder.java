/*
 * Base for fluent player builders: the setters store cache and preload flags and return this for
 * chaining, and subclasses create the SimPlayer in build.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public abstract class PlayerBuilder {
    protected boolean cacheEnabled;
    protected boolean reuseEnabled;
    protected boolean preloadEnabled;
    
    public PlayerBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public PlayerBuilder setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public abstract SimPlayer build();
}
