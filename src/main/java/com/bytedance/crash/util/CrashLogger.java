/*
 * Logs through android.util.Log and also keeps a bounded, thread-shared queue of recent lines that
 * BaseCollector.attachLogcat copies into reports.
 */
package com.bytedance.crash.util;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** The crash SDK's log: logcat (tag "npth") plus the last lines kept for reports. */
public final class CrashLogger {
    private static final String TAG = "npth";
    /**
     * Queue size: the 101st kept line drops the oldest, so at most 100 lines remain.
     */
    private static final int KEPT = 100;
    private static final ArrayDeque<String> LINES = new ArrayDeque<>();

    private CrashLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
        // Kept lines carry a level prefix, D or E, but neither the tag nor a time.
        keep("D " + msg);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
        // With a throwable the kept line ends with its toString, e.g. E msg: java.io.IOException:
        // x; the stack trace goes only to logcat.
        keep("E " + msg + (t == null ? "" : ": " + t));
    }

    public static void logError(Throwable t) {
        logError("error", t);
    }

    /** The kept lines, oldest first. */
    public static List<String> recentLines() {
        synchronized (LINES) {
            // A copy taken under the lock, so callers can iterate while other threads keep
            // logging.
            return new ArrayList<>(LINES);
        }
    }

    private static void keep(String line) {
        synchronized (LINES) {
            LINES.addLast(line);
            if (LINES.size() > KEPT) LINES.removeFirst();
        }
    }
}
