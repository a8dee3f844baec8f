// Stand-in for the APM SDK core's store size monitor (maker's monitor SDK, not served): passes each size check to
// its single listener.
package com.bytedance.apmcore.store.db.size;

import java.util.List;

public final class DbSizeMonitor {
    private static final DbSizeMonitor INSTANCE = new DbSizeMonitor();
    private volatile DbSizeListener listener;

    public static DbSizeMonitor getInstance() {
        return INSTANCE;
    }

    public void setListener(DbSizeListener listener) {
        this.listener = listener;
    }

    public void onChecked(List<DbSizeInfo> sizes) {
        DbSizeListener current = listener;
        if (current != null) current.onDbSizeChecked(sizes);
    }
}
