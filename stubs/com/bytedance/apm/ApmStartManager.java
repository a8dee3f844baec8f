// Stand-in for the APM SDK's start manager (maker's monitor SDK, not served): records that the
// monitors were started and when.
package com.bytedance.apm;

public final class ApmStartManager {
    private static final ApmStartManager INSTANCE = new ApmStartManager();
    private volatile long startedAt;

    public static ApmStartManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis();
        }
    }

    public boolean isStarted() {
        return startedAt != 0L;
    }
}
