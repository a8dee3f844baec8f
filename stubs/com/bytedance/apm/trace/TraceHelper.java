// Stand-in for the APM SDK's trace helper (maker's monitor SDK, not served): describes the
// launch trace of this process (process start time and pid).
package com.bytedance.apm.trace;

import com.bytedance.apm.ApmContext;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static String getTraceInfo() {
        return "pid=" + android.os.Process.myPid() + ";init=" + ApmContext.getInitTime();
    }
}
