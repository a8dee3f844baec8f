/*
 * Lazily creates a single Handler bound to the main looper and hands that same instance to every
 * caller.
 */
package com.bytedance.ultraman.utils;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a handler.
            synchronized (MainHandlerHolder.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
