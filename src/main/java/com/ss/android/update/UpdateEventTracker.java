/*
 * Logs the prompt's "later" and background-download clicks as dialog events, each carrying the
 * update url and version code UpdateHelper holds at the moment of the call.
 */
package com.ss.android.update;

/** The update prompt's button events: "later" (confirm) and a background download. */
public class UpdateEventTracker {

    private static final UpdateEventTracker INSTANCE = new UpdateEventTracker();

    public static UpdateEventTracker getInstance() {
        return INSTANCE;
    }

    private void track(String event) {
        UpdateHelper helper = UpdateHelper.getInstance();
        // The trigger is always "click", and -1 fills the extra field.
        EventLogger.logDialogEvent(event, helper.getDownloadUrl(), helper.getVersionCode(), "click", -1);
    }

    public void trackConfirm() {
        track("update_prompt_later");
    }

    public void trackDownload() {
        track("update_prompt_download_background");
    }
}
