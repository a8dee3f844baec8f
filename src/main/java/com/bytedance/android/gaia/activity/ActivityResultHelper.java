/*
 * Keeps one process-wide, static result handler that is null until set. Setting it replaces any
 * earlier handler, so only one can be registered at a time, and callers must check for null before
 * using it.
 */
package com.bytedance.android.gaia.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Holds the app-wide handler that may consume activity results before the activity sees them.
 */
public final class ActivityResultHelper {
    private static ActivityResultHandler handler;

    private ActivityResultHelper() {
    }

    public static ActivityResultHandler getHandler() {
        return handler;
    }

    public static void setHandler(ActivityResultHandler resultHandler) {
        handler = resultHandler;
    }

    public interface ActivityResultHandler {
        /** Returns true when the result is consumed. */
        boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }
}
