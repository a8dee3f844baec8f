// Stand-in for the APM SDK core's default storage tracker (maker's monitor SDK, not served): sums file sizes
// under a directory.
package com.bytedance.apmcore.init.impl;

import com.bytedance.apmcore.event.storage.IStorageTracker;

import java.io.File;

public class DefaultStorageTracker implements IStorageTracker {
    @Override
    public long getStorageSize(File dir) {
        if (dir == null || !dir.exists()) return 0L;
        if (dir.isFile()) return dir.length();
        long total = 0L;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) total += getStorageSize(child);
        }
        return total;
    }
}
