// Stand-in for the APM SDK's exception reporter (maker's monitor SDK, not served): logs the
// exception instead of uploading it.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class ApmReporter {
    private ApmReporter() {
    }

    public static void reportException(Throwable throwable) {
        Log.w("ApmReporter", "reported exception", throwable);
    }
}
