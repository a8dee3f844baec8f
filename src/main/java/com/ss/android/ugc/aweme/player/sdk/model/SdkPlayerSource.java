/*
 * Holds one engine source object, set once at construction, and returns it unchanged. A null
 * source is accepted and returned as null.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

/**
 * An engine-side source of a player: the object the engine plays (a parsed video model).
 */
public class SdkPlayerSource {
    private final Object dataSource;

    public SdkPlayerSource(Object dataSource) {
        this.dataSource = dataSource;
    }

    public Object getDataSource() {
        return dataSource;
    }
}
