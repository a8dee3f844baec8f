// Stand-in for the APM SDK core's memory service type (maker's monitor SDK, not served).
package com.bytedance.apmcore.memory.api;

public interface IMemoryService {
    long getUsedMemory();

    long getMaxMemory();
}
