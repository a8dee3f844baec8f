/*
 * Writes each message to the Android log at debug priority under the caller's tag.
 */
package com.ss.android.ugc.aweme.simkit;

import android.util.Log;

/** The kit's debug log. */
public final class SimKitLogger {
    private SimKitLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
