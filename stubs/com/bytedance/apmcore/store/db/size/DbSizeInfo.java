// Stand-in for the APM SDK core's store size record (maker's monitor SDK, not served).
package com.bytedance.apmcore.store.db.size;

public class DbSizeInfo {
    private final String name;
    private final long beforeSize;
    private final long afterSize;

    public DbSizeInfo(String name, long beforeSize, long afterSize) {
        this.name = name;
        this.beforeSize = beforeSize;
        this.afterSize = afterSize;
    }

    public String getName() {
        return name;
    }

    public long getBeforeSize() {
        return beforeSize;
    }

    public long getAfterSize() {
        return afterSize;
    }
}
