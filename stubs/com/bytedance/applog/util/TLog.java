// Stand-in for the applog SDK's logger (maker's SDK, not served by any registry): to android.util.Log
// and to the host's ILogger when one is set.
package com.bytedance.applog.util;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.ILogger;

public final class TLog {
    private static final String TAG = "AppLog";
    private static volatile ILogger sLogger;

    private TLog() {
    }

    public static void setLogger(Context context, ILogger logger) {
        sLogger = logger;
    }

    public static void d(String msg, Throwable t) {
        Log.d(TAG, msg, t);
        forward(msg, t);
    }

    public static void i(String msg, Throwable t) {
        Log.i(TAG, msg, t);
        forward(msg, t);
    }

    public static void w(String msg, Throwable t) {
        Log.w(TAG, msg, t);
        forward(msg, t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
        forward(msg, t);
    }

    /** Reports a state that should not happen. */
    public static void ysnp(Throwable t) {
        if (t != null) {
            e("unexpected", t);
        }
    }

    private static void forward(String msg, Throwable t) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.log(msg, t);
        }
    }
}
