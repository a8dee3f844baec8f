// Stand-in for the APM SDK core's memory monitor (maker's monitor SDK, not served): on start reports the heap in
// use through the registered IMemoryService as a "memory" event.
package com.bytedance.apmcore.memory;

import com.bytedance.apmcore.event.EventMonitor;
import com.bytedance.apmcore.memory.api.IMemoryService;
import com.bytedance.apmcore.service.ServiceManager;

import org.json.JSONObject;

public final class MemoryMonitor {
    private static final MemoryMonitor INSTANCE = new MemoryMonitor();

    public static MemoryMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
        IMemoryService memory = ServiceManager.getService(IMemoryService.class);
        if (memory == null) return;
        JSONObject metric = new JSONObject();
        try {
            metric.put("used", memory.getUsedMemory());
            metric.put("max", memory.getMaxMemory());
        } catch (Exception ignore) {
        }
        EventMonitor.monitorEvent("memory", null, metric, null);
    }
}
