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
}
