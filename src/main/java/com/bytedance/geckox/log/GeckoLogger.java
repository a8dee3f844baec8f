/*
 * Static logging front end that passes calls to a Logger2, by default LogcatLogger. Logging is off
 * until enable is called, and nothing turns it back off; while off, every call returns at once
 * without formatting its arguments.
 */
package com.bytedance.geckox.log;

public class GeckoLogger {
    private static Logger2 logger = new LogcatLogger();
    private static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void debug(String tag, Object... objs) {
        if (!enabled) {
            return;
        }
        // Guards against a null logger, even though the field starts non-null.
        if (logger != null) {
            logger.debug(tag, objs);
        }
    }

    public static void warn(String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            logger.warn(tag, msg, t);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            logger.error(tag, msg, e);
        }
    }
}
