/*
 * Receives update task status messages, visibility and cancel-state changes, and download progress
 * as total and downloaded sizes.
 */
package com.ss.android.update;

/**
 * 更新进度的回调
 */
public interface UpdateProgressCallback {

    void onStatus(int taskCode, String statusMsg, boolean cancelable);

    void onStateChanged(boolean visible, boolean needCancel);

    void onVisibilityChanged(boolean visible);

    void onDownloadProgress(int totalSize, int hasDownloadSize, boolean resuming);
}
