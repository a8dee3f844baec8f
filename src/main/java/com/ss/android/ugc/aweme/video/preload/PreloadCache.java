package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * What the player side asks of the preloader: start or cancel a preload, and how much of a media
 * is already cached.
 */
public interface PreloadCache {
    boolean preload(PlayerMedia media, long size, PreloadType type);

    void cancel(PlayerMedia media);

    boolean isCached(PlayerMedia media);

    long getMediaCacheSize(PlayerMedia media);
}
