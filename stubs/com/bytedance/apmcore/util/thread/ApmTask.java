// Stand-in for the APM SDK core's task type (maker's monitor SDK, not served): a Runnable stamped with the time
// it was created for.
package com.bytedance.apmcore.util.thread;

public abstract class ApmTask implements Runnable {
    private final long timestamp;

    public ApmTask(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
