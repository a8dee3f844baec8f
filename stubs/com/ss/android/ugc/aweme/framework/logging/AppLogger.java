// Stand-in for the maker's framework logger (AppLogger, not served by any registry): writes to
// android.util.Log with the given priority; exceptions go to the "AppLogger" tag.
package com.ss.android.ugc.aweme.framework.logging;

import android.util.Log;

public final class AppLogger {

    private AppLogger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void log(String message) {
        log(Log.INFO, "AppLogger", message);
    }

    public static void logException(Throwable throwable) {
        Log.e("AppLogger", "exception", throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, "exception", throwable);
    }
}
