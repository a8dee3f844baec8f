/*
 * Writes install SDK messages to logcat at debug level under one fixed tag.
 */
package com.bytedance.bdinstall;

import android.util.Log;

/** The install SDK's log (logcat tag "BDInstall"). */
public final class InstallLogger {
    private static final String TAG = "BDInstall";

    private InstallLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
