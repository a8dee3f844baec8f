// Stand-in for the APM SDK's trace session (maker's monitor SDK, not served): a named session
// with its start time.
package com.bytedance.apm.trace;

public class TraceSession {
    private final String name;
    private final long startTime = System.currentTimeMillis();

    public TraceSession(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }
}
