/*
 * Adapts UpdateHelper to the UpdateService interface by forwarding every call to the one helper
 * instance. This class holds no state of its own, so its results reflect whatever the shared
 * helper last fetched or downloaded, whichever caller triggered it. Some methods map onto
 * differently named helper methods, such as getDownloadingUrl to getDownloadUrl and
 * getUpdateReadyApk to getReadyApk.
 */
package com.ss.android.update;

import java.io.File;

/** {@link UpdateService} over the shared {@link UpdateHelper}. */
public class UpdateServiceImpl implements UpdateService {

    /**
     * Taken once at construction; since getInstance returns the shared helper, every
     * UpdateServiceImpl sees the same listeners, version and download.
     */
    private final UpdateHelper helper = UpdateHelper.getInstance();

    @Override
    public void checkUpdate(int source, OnUpdateStatusChangedListener listener, boolean isAutoCheck) {
        helper.checkUpdate(listener, isAutoCheck);
    }

    @Override
    public void removeUpdateStatusListener(OnUpdateStatusChangedListener listener) {
        helper.removeListener(listener);
    }

    @Override
    public boolean isRealCurrentVersionOut() {
        return helper.isRealCurrentVersionOut();
    }

    @Override
    public boolean isCurrentVersionOut() {
        return helper.isCurrentVersionOut();
    }

    @Override
    public void exitUpdate() {
        helper.exitUpdate();
    }

    @Override
    public int getLatency() {
        return helper.getLatency();
    }

    @Override
    public String getDownloadingUrl() {
        return helper.getDownloadUrl();
    }

    @Override
    public int getVersionCode() {
        return helper.getVersionCode();
    }

    @Override
    public boolean needPreDownload() {
        return helper.needPreDownload();
    }

    @Override
    public int getPreDownloadDelayDays() {
        return helper.getPreDownloadDelayDays();
    }

    @Override
    public long getPreDownloadDelaySecond() {
        return helper.getPreDownloadDelaySecond();
    }

    @Override
    public File getUpdateReadyApk() {
        return helper.getReadyApk();
    }

    @Override
    public void startPreDownload() {
        // The helper's general download entry, called here with true for the pre-download case.
        helper.startDownload(true);
    }

    @Override
    public boolean isClientStrategyEnable() {
        return helper.isClientStrategyEnable();
    }

    @Override
    public boolean isForceUpdate() {
        return helper.isForceUpdate();
    }

    @Override
    public boolean isShowUpdateDialog() {
        return helper.isShowUpdateDialog();
    }

    @Override
    public String parseWhatsNew(String whatsNew) {
        // Static on the helper, so the text is parsed without touching the shared instance.
        return UpdateHelper.parseWhatsNew(whatsNew);
    }
}
