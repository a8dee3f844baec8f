/*
 * Adapts UpdateHelper's stored check answer and download state to the getters and step callbacks
 * that the prompt dialogs call, and turns those callbacks into event logs or helper calls. One
 * instance wraps the helper singleton, and getInstance hands it out only while a newer version is
 * known, so dialogs must null-check it. The opt-in flag is cached here: prepareCheckbox loads it
 * from UpdateSettings, while markOptIn and markOptOut write both copies.
 */
package com.ss.android.update;

import android.content.Context;

import com.bytedance.ultraman.app.AppContextHolder;

import java.io.File;

/**
 * The update the last check found, as the update SDK's own dialogs show it, and the steps those
 * dialogs report: a view over UpdateHelper. getInstance() is null while no newer version is known.
 */
public class UpdateConfigData {

    /**
     * Created at class load from UpdateHelper's singleton, so every caller shares the helper's
     * state.
     */
    private static final UpdateConfigData INSTANCE = new UpdateConfigData(UpdateHelper.getInstance());

    private final UpdateHelper helper;
    /** The percent last pushed to the dialog (by setProgress), used while no byte count is known. */
    private volatile int progress;

    private UpdateConfigData(UpdateHelper helper) {
        this.helper = helper;
    }

    public static UpdateConfigData getInstance() {
        // Decided on each call from the last check, so this is null before any check or when the
        // last check found no newer version.
        return INSTANCE.helper.isCurrentVersionOut() ? INSTANCE : null;
    }

    public static UpdateConfigData getCurrent() {
        return getInstance();
    }

    /** Whether the user chose to have the next update downloaded by itself (read by prepareCheckbox). */
    private volatile boolean optIn = true;

    public boolean isForceUpdate() {
        return helper.isForceUpdate();
    }

    /** The complete apk of the known version, or null. */
    public File getCachedFile() {
        return helper.getReadyApk();
    }

    /** A pre-download finished: the update installs without downloading. */
    public boolean isInstallReady() {
        return helper.isPreDownloadReady();
    }

    public String getInstallDescription() {
        return helper.getWhatsNew();
    }

    public String getUpdateDescription() {
        return helper.getWhatsNew();
    }

    public String getUpdateButtonText() {
        return helper.getUpdateButtonText();
    }

    /** The check's answer names no install text: the dialog's own is used. */
    public String getInstallButtonText() {
        return "";
    }

    /** The check's answer has no extra line. */
    public String getExtraText() {
        return "";
    }

    public String getSummaryText() {
        return helper.getTitle();
    }

    public void prepareCheckbox() {
        // Call this before rendering the checkbox, because until then isOptInChecked reports the
        // initial true.
        optIn = UpdateSettings.getInstance().isAutoDownloadOptIn();
    }

    public boolean isOptInChecked() {
        return optIn;
    }

    public boolean hasOptInText() {
        // True whenever the update_opt_in_text resource holds any text.
        return !android.text.TextUtils.isEmpty(getOptInText());
    }

    public String getOptInText() {
        // Takes the context from AppContextHolder rather than from a caller, so no argument is
        // needed.
        Context context = AppContextHolder.getContext();
        return context.getString(R.string.update_opt_in_text);
    }

    public void markOptIn() {
        optIn = true;
        // Keeps the cached flag and UpdateSettings in step, since prepareCheckbox would otherwise
        // reload the old setting.
        UpdateSettings.getInstance().setAutoDownloadOptIn(true);
    }

    public void markOptOut() {
        optIn = false;
        UpdateSettings.getInstance().setAutoDownloadOptIn(false);
    }

    public void recordConfirmClick(boolean fromSettings) {
        // fromSettings true logs the trigger "trigger" and false logs "auto", while -1 fills the
        // unused extra field.
        EventLogger.logDialogEvent("update_dialog_later", helper.getDownloadUrl(), helper.getVersionCode(),
                fromSettings ? "trigger" : "auto", -1);
    }

    public void recordDownloadClick(boolean fromSettings) {
        EventLogger.logDialogEvent("update_dialog_download", helper.getDownloadUrl(), helper.getVersionCode(),
                fromSettings ? "trigger" : "auto", -1);
    }

    public void onDialogShown(boolean fromSettings) {
        // The argument is inverted because the helper's flag means "shown from the homepage", so
        // fromSettings false logs the trigger "auto".
        helper.onDialogShown(!fromSettings);
    }

    public void startInstall(Context context) {
        helper.installReadyApk(context);
    }

    /** A download can start: an update with a download url is known and none is running. */
    public boolean canDownload() {
        // Returns false while a download runs, so a second tap does not start another one;
        // startDownload applies the same guard itself.
        return helper.isCanUpdate() && !helper.isUpdating();
    }

    public void markDownloading() {
        // Only logs the confirm event; the download itself starts in prepareDownload.
        helper.onConfirmClicked();
    }

    public void prepareInstall() {
        helper.onConfirmHandled(false);
    }

    public void installApk(Context context, File apk) {
        helper.installApk(context, apk);
    }

    public void prepareDownload() {
        // false marks this as a user-started download, so the finished apk does not count as
        // pre-downloaded for isInstallReady.
        helper.startDownload(false);
    }

    public String getWhatsNew() {
        return helper.getWhatsNew();
    }

    public String getVersionName() {
        return helper.getVersionName();
    }

    public void onCancelClicked() {
        // Always logged with the trigger "trigger", whatever the dialog's origin.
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
        // The helper reports 0 or -1 as the total while the size is unknown. In that case, after
        // setProgress(40), out becomes 40 of 100.
        if (out.secondValue <= 0) {
            out.firstValue = progress;
            out.secondValue = 100;
        }
    }
}
