// Stand-in for the APM SDK core's store size listener type (maker's monitor SDK, not served).
package com.bytedance.apmcore.store.db.size;

import java.util.List;

public interface DbSizeListener {
    void onDbSizeChecked(List<DbSizeInfo> sizeInfoList);
}
