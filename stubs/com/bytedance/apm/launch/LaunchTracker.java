// Stand-in for the APM SDK's launch tracker (maker's monitor SDK, not served): reports the time
// from APM init to the tracker's start as a "launch" event.
package com.bytedance.apm.launch;

import com.bytedance.apm.ApmContext;
import com.bytedance.apmcore.event.EventMonitor;

import org.json.JSONObject;

public final class LaunchTracker {
    private LaunchTracker() {
    }

    public static void init() {
        JSONObject metrics = new JSONObject();
        try {
            metrics.put("duration", System.currentTimeMillis() - ApmContext.getInitTime());
        } catch (Exception ignore) {
        }
        EventMonitor.monitorEvent("launch", null, metrics, null);
    }
}
