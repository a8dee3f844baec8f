/*
 * Logs a recovered error through GeckoLogger under the gecko-debug-tag tag with the message
 * "error".
 */
package com.bytedance.geckox.utils;

import com.bytedance.geckox.log.GeckoLogger;

/** Reports an error Gecko recovered from (it goes on without it) to the log. */
public class ErrorReporter {
    public static void report(Throwable throwable) {
        GeckoLogger.error("gecko-debug-tag", "error", throwable);
    }
}
