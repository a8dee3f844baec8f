/*
 * The contract through which PreloadManager drives its single preloader. Only the media-keyed
 * methods must be implemented; the key-based size queries default to 0.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * A preloader implementation as registered through {@link PreloadServiceFactory}: loads the head
 * of a media into the cache and reports start and end to the callback.
 */
public interface VideoPreloader {
    /**
     * Returns whether a load began. MediaLoader, for one, calls onPreloadStart before starting and
     * onPreloadEnd on every outcome, a refused start included.
     */
    boolean preload(PlayerMedia media, long size, PreloadType type, PreloadCallback callback);

    void cancel(PlayerMedia media);

    /** Bytes of the media in the cache, 0 when none. */
    long getCacheSize(PlayerMedia media);

    /** Bytes in the cache for a cache key, 0 when none. */
    default long getCacheSize(String key) {
        return 0;
    }

    /** The whole size of the file for a cache key as its server told it, 0 when not known. */
    default long getTotalSize(String key) {
        return 0;
    }
}
