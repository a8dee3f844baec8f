// Stand-in for the APM SDK core's default memory service (maker's monitor SDK, not served): the Java heap.
package com.bytedance.apmcore.init.impl;

import com.bytedance.apmcore.memory.api.IMemoryService;

public class DefaultMemoryService implements IMemoryService {
    @Override
    public long getUsedMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    @Override
    public long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }
}
