package com.ss.android.update;

import android.util.Log;

/** The update flow's event log: why a prompt was not shown, and the prompts shown. */
public final class EventLogger {

    private static final String TAG = "update_event";

    private EventLogger() {
    }

    public static void logDialogSkipped(String reason) {
        Log.i(TAG, "dialog skipped: " + reason);
    }

    public static void logDialogEvent(String event, String url, int versionCode, String trigger, int extra) {
        Log.i(TAG, event + " url=" + url + " version=" + versionCode + " trigger=" + trigger + " extra=" + extra);
    }

    /** A numbered step of the SDK's own dialogs (e.g. 9: the installer was started). */
    public static void logEvent(int event) {
        Log.i(TAG, "event " + event);
    }

    /** A numbered step that failed, with its error. */
    public static void logError(int event, String message) {
        Log.w(TAG, "event " + event + " failed: " + message);
    }
}
