/*
 * PreloadManager calls this when a preload ends, passing the file's whole size before the bytes
 * cached.
 */
package com.ss.android.ugc.aweme.video.preload;

/** Told how far the load of a media file (by its key) has come, in bytes. */
public interface DownloadProgressListener {
    void onDownloadProgress(String key, long totalBytes, long downloadedBytes);
}
