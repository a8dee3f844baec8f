/*
 * The contract PreloadManager implements for the player side. Every method takes either the media
 * or its cache key and answers from whichever preloader is installed.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * What the player side asks of the preloader: start or cancel a preload, and how much of a media
 * is already cached.
 */
public interface PreloadCache {
    /** The loader a preloader config names: the media loader. */
    enum Loader {
        MediaLoader
    }

    /**
     * Returns whether a load actually started; size is the number of head bytes to load.
     */
    boolean preload(PlayerMedia media, long size, PreloadType type);

    void cancel(PlayerMedia media);

    boolean isCached(PlayerMedia media);

    long getMediaCacheSize(PlayerMedia media);

    /** Bytes of the file with this cache key already loaded; 0 when none. */
    long getLoadedStart(String urlKey);

    /** The whole size of the file with this cache key; 0 when not known. */
    long getLoadedEnd(String urlKey);
}
