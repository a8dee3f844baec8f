// Stand-in for the app framework's logger (not served by any registry): writes to android.util.Log.
package com.ss.android.ugc.aweme.framework.logging;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, "exception", e);
    }
}
