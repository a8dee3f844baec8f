/*
 * Static logging helpers that write to Logcat under the tag "PlayerLog" when debug is on, and
 * forward messages to an optional LogSink. Both static fields are shared process-wide state.
 * Setting logSink alone captures plain debug and error lines even with debug off, but the pair and
 * detail helpers stay silent until debug is on.
 */
package com.ss.android.ugc.aweme.player.sdk;

import android.util.Log;

/**
 * 播放器日志工具，日志同时转发给LogSink（如已设置）。
 */
public class PlayerLog {
    /**
     * Gates every Logcat call; the pair and detail helpers also skip the sink when this is false.
     */
    public static boolean debug;

    public static LogSink logSink;

    /**
     * 打印一对key-value的日志。
     */
    public static void logDebugPair(String key, String value) {
        // Checked here as well as in logDebug, so with debug off the pair never reaches logSink.
        if (debug) {
            logDebug(key + ", " + value);
        }
    }

    /**
     * 打印一行。
     */
    public static void logDebug(String detail) {
        if (debug) {
            Log.d("PlayerLog", detail);
        }
        if (logSink != null) {
            logSink.write("PlayerLog", detail);
        }
    }

    /**
     * 打印throwable。
     */
    public static void logDebugThrowable(String message, Throwable t) {
        logDebugDetail("PlayerLog", message, t);
    }

    /**
     * 打印throwable。
     */
    public static void logDebugDetail(String hint, String message, Throwable t) {
        if (debug) {
            if (t != null) {
                Log.e("PlayerLog", hint + ", " + message, t);
                // Sends the throwable to the sink only, since Logcat already got it with its stack
                // trace on the line above.
                logThrowable(t, hint + ", " + message);
            } else {
                logError(hint + ", " + message);
            }
        }
    }

    public static void logErrorPair(String key, String value) {
        if (debug) {
            logError(key + ", " + value);
        }
    }

    public static void logError(String detail) {
        if (debug) {
            Log.e("PlayerLog", detail);
        }
        if (logSink != null) {
            logSink.write("PlayerLog", detail);
        }
    }

    public static void logThrowable(Throwable t, String message) {
        if (logSink != null) {
            logSink.writeThrowable(t, message);
        }
    }

    public interface LogSink {
        void write(String tag, String detail);

        void writeThrowable(Throwable throwable, String message);
    }

}
