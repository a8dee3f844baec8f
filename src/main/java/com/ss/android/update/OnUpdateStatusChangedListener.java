/*
 * Callbacks that UpdateHelper posts to the main thread: the check's status, a download's start,
 * progress and result, and the start of a pre-download.
 */
package com.ss.android.update;

/**
 * What an update check and its download report. Called on the main thread.
 */
public interface OnUpdateStatusChangedListener {

    /** A check ended: {@link UpdateHelper#STATUS_UPDATE_AVAILABLE}, NO_UPDATE or ERROR. */
    void onUpdateStatusChanged(int status);

    /** A download started: the apk's size (-1 when unknown) and its ETag. */
    void onDownloadStart(int size, String etag, boolean preDownload);

    /**
     * current and total are bytes, and total is -1 when the size is unknown.
     */
    void onDownloadProgress(int current, int total, boolean preDownload);

    void onDownloadResult(boolean success, boolean preDownload);

    /** A pre-download was started in the background. */
    void onPreDownloadStart(boolean preDownload);
}
