/*
 * An immutable record of three byte counts. PreloadManager.getCacheInfo builds it and puts the
 * same cached count in both preloadedSize and downloadedSize.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * What the cache holds of a media when it stalls: bytes preloaded before the play, bytes loaded
 * so far, and the file's whole size (all in bytes).
 */
public class PreloadCacheInfo {
    public final int preloadedSize;
    public final int downloadedSize;
    public final int totalSize;

    public PreloadCacheInfo(int preloadedSize, int downloadedSize, int totalSize) {
        this.preloadedSize = preloadedSize;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }
}
