/*
 * Stores a single process-wide callback in a volatile static, so a callback set on any thread is
 * seen by reads on other threads. Setting null clears it.
 */
package com.bytedance.ies.uikit.config;

import com.bytedance.ies.uikit.report.ReportCallback;

/**
 * Holds the one callback that uikit's views report through (e.g. a layout request made off the
 * main thread); null until the host sets one.
 */
public final class ReportCallbackHolder {
    private static volatile ReportCallback callback;

    private ReportCallbackHolder() {
    }

    public static ReportCallback getCallback() {
        return callback;
    }

    public static void setCallback(ReportCallback reportCallback) {
        callback = reportCallback;
    }
}
