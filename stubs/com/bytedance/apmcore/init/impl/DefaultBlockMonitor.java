// Stand-in for the APM SDK core's default block monitor (maker's monitor SDK, not served): reports each main
// thread block as a "block_monitor" event.
package com.bytedance.apmcore.init.impl;

import com.bytedance.apmcore.block.monitor.IBlockMonitor;
import com.bytedance.apmcore.event.EventMonitor;

import org.json.JSONObject;

public class DefaultBlockMonitor implements IBlockMonitor {
    @Override
    public void onBlock(long durationMs, String message) {
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            metric.put("duration", durationMs);
            extra.put("message", message);
        } catch (Exception ignore) {
        }
        EventMonitor.monitorEvent("block_monitor", null, metric, extra);
    }
}
