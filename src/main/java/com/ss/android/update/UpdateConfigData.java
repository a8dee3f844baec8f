package com.ss.android.update;

import java.io.File;

/**
 * The update the last check found, as the update SDK's own dialogs show it, and the steps those
 * dialogs report: a view over UpdateHelper. getInstance() is null while no newer version is known.
 */
public class UpdateConfigData {

    private static final UpdateConfigData INSTANCE = new UpdateConfigData(UpdateHelper.getInstance());

    private final UpdateHelper helper;
    /** The percent last pushed to the dialog (by setProgress), used while no byte count is known. */
    private volatile int progress;

    private UpdateConfigData(UpdateHelper helper) {
        this.helper = helper;
    }

    public static UpdateConfigData getInstance() {
        return INSTANCE.helper.isCurrentVersionOut() ? INSTANCE : null;
    }

    public String getWhatsNew() {
        return helper.getWhatsNew();
    }

    public String getVersionName() {
        return helper.getVersionName();
    }

    public void onCancelClicked() {
        helper.onDialogClosed(false);
    }

    public void onIgnoreClicked() {
        EventLogger.logDialogEvent("update_dialog_ignore", helper.getDownloadUrl(), helper.getVersionCode(), "click", -1);
    }

    public void onInstallClicked() {
        helper.onConfirmClicked();
    }

    /** The downloaded apk of the known version, or null while it isn't (completely) there. */
    public File getDownloadedFile() {
        return helper.getReadyApk();
    }

    public void onInstallPrepared() {
        helper.onConfirmHandled(false);
    }

    public void onInstallStarted() {
        helper.onInstallStarted();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloading() {
        return helper.isUpdating();
    }

    /** Bytes done and total of the running download; without a known total, percent of 100. */
    public void getProgress(DimensionPair out) {
        helper.getDownloadProgress(out);
        if (out.secondValue <= 0) {
            out.firstValue = progress;
            out.secondValue = 100;
        }
    }
}
