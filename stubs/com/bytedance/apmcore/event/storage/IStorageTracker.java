// Stand-in for the APM SDK core's storage tracker type (maker's monitor SDK, not served).
package com.bytedance.apmcore.event.storage;

public interface IStorageTracker {
    long getStorageSize(java.io.File dir);
}
