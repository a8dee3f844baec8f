// Stand-in for the maker's common.utility Logger (not served by any registry): forwards to android.util.Log
// with a settable minimum level.
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static int sLevel = Log.DEBUG;

    public static void setLogLevel(int level) { sLevel = level; }
    public static int getLogLevel() { return sLevel; }
    public static boolean isDebug() { return sLevel <= Log.DEBUG; }
    public static boolean debug() { return isDebug(); }
    public static boolean isLoggableD() { return sLevel <= Log.DEBUG; }
    public static boolean isLoggableW() { return sLevel <= Log.WARN; }

    public static void d(String msg) { d("Logger", msg); }
    public static void d(String tag, String msg) { if (sLevel <= Log.DEBUG) Log.d(tag, String.valueOf(msg)); }
    public static void i(String msg) { i("Logger", msg); }
    public static void i(String tag, String msg) { if (sLevel <= Log.INFO) Log.i(tag, String.valueOf(msg)); }
    public static void w(String msg) { w("Logger", msg); }
    public static void w(String tag, String msg) { if (sLevel <= Log.WARN) Log.w(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg, Throwable t) { if (sLevel <= Log.WARN) Log.w(tag, String.valueOf(msg), t); }
    public static void e(String msg) { e("Logger", msg); }
    public static void e(String tag, String msg) { if (sLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg, Throwable t) { if (sLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg), t); }
    /** Three-part debug line: tag, place, message. */
    public static void debug(String tag, String where, String msg) { d(tag, where + ": " + msg); }
}
