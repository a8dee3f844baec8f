/*
 * Implements the update-checker service by forwarding every call, unchanged, to one UpdateHelper
 * instance, so its answers reflect that helper's state.
 */
package com.ss.android.update;

import android.content.Context;

/**
 * 检查更新的方法，底层的实现依赖的是UpdateHelper
 */
public class SSUpdateChecker implements UpdateCheckerService {
    /**
     * Fetched once when the checker is built; later calls never fetch it again.
     */
    private UpdateHelper mUpdateHelper = UpdateHelper.getInstance();

    /**
     * 是否可以更新
     */
    @Override
    public boolean isCanUpdate() {
        return mUpdateHelper.isCanUpdate();
    }

    /**
     * 是否有可用更新
     * @param forceCheck 是否强制检测最新
     */
    @Override
    public boolean isCanUpdate(boolean forceCheck) {
        return mUpdateHelper.isCanUpdate(forceCheck);
    }

    /**
     * 当前版本真实线上版本状态
     */
    @Override
    public boolean isRealCurrentVersionOut() {
        return mUpdateHelper.isRealCurrentVersionOut();
    }

    /**
     * 是否正在更新
     */
    @Override
    public boolean isUpdating() {
        return mUpdateHelper.isUpdating();
    }

    @Override
    public void showUpdateAvailDialog(Context context, String url, String title) {
        // Passes the caller's context, URL and title straight through; nothing is checked here.
        mUpdateHelper.showUpdateAvailDialog(context, url, title);
    }
}
