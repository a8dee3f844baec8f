// Stand-in for the Lynx renderer's log (Lynx, a renderer, not served): writes to the Android log.
package com.lynx.tasm.base;

import android.util.Log;

public class LLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
