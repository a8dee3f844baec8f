/*
 * An immutable pair of an Android context and a cache flag, both fixed at construction and read
 * directly as public final fields.
 */
package com.ss.android.ugc.aweme.player.sdk.delegate;

import android.content.Context;

/**
 * The context a delegate player is made in: the app context and whether it may use the cache.
 */
public class PlayerContext {
    public final Context context;
    public final boolean cacheEnabled;

    public PlayerContext(Context context, boolean cacheEnabled) {
        this.context = context;
        this.cacheEnabled = cacheEnabled;
    }
}
