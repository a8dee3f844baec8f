/*
 * Thin wrapper over android.util.Log: info writes at INFO level, log at DEBUG level, both under
 * the caller's tag.
 */
package com.ss.android.ugc.playerkit.core.log;

import android.util.Log;

/**
 * The player kit's log: lines go to the Android log under the given tag.
 */
public class SimLogger {
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
