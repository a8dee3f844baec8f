/*
 * Closes a resource for cleanup paths such as FileLock.close, never letting a close failure escape
 * to the caller.
 */
package com.bytedance.geckox.utils;

import java.io.Closeable;

public class CloseUtils {
    /** Closes [closeable] if it isn't null, ignoring what close throws. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
