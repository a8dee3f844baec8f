// Stand-in for the APM SDK core's event store settings (maker's monitor SDK, not served): how many events are kept.
package com.bytedance.apmcore.store.db;

public class DbConfig {
    private final int maxEvents;

    public DbConfig(int maxEvents) {
        this.maxEvents = maxEvents;
    }

    public int getMaxEvents() {
        return maxEvents;
    }
}
