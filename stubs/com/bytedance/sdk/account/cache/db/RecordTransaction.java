// Stand-in for the account SDK's record-database transaction (sign-in SDK, not served): run()
// is the work done inside one transaction, onDone() is called after it ended.
package com.bytedance.sdk.account.cache.db;

public interface RecordTransaction {
    void run();

    void onDone();
}
