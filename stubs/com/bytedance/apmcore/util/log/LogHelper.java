// Stand-in for the APM SDK core's log helper (maker's monitor SDK, not served): hands messages to the installed
// logger (System.out until one is set).
package com.bytedance.apmcore.util.log;

public final class LogHelper {
    public interface Logger {
        void info(String tag, String message);
    }

    private static volatile Logger logger;

    private LogHelper() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void info(String tag, String message) {
        Logger current = logger;
        if (current != null) {
            current.info(tag, message);
        } else {
            System.out.println(tag + ": " + message);
        }
    }
}
