// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d("vboost-" + tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w("vboost-" + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e("vboost-" + tag, msg);
    }
}
