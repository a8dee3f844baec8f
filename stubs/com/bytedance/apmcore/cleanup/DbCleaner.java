// Stand-in for the APM SDK core's store cleaner (maker's monitor SDK, not served): trims the event store to the
// DbConfig limit (1000 without one) and reports the sizes before and after.
package com.bytedance.apmcore.cleanup;

import com.bytedance.apmcore.service.ServiceManager;
import com.bytedance.apmcore.store.db.DbConfig;
import com.bytedance.apmcore.store.db.DbManager;
import com.bytedance.apmcore.store.db.size.DbSizeInfo;
import com.bytedance.apmcore.store.db.size.DbSizeMonitor;

import java.util.Collections;

public final class DbCleaner {
    static final int DEFAULT_MAX_EVENTS = 1000;

    private DbCleaner() {
    }

    public static void init(DbManager dbManager) {
        DbConfig config = ServiceManager.getService(DbConfig.class);
        int max = config == null ? DEFAULT_MAX_EVENTS : config.getMaxEvents();
        int before = dbManager.size();
        dbManager.trimTo(max);
        DbSizeMonitor.getInstance().onChecked(
                Collections.singletonList(new DbSizeInfo("events", before, dbManager.size())));
    }
}
