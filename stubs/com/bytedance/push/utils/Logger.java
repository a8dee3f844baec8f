// Stand-in for the push SDK's logger (maker's SDK, not served by any registry): android.util.Log.
package com.bytedance.push.utils;

import android.util.Log;

public final class Logger {
    private static volatile boolean debug;

    private Logger() {
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }
}
