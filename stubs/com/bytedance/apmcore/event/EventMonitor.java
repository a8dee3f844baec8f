// Stand-in for the APM SDK core's event entry point (maker's monitor SDK, not served): builds the event record
// and hands it to the registered IEventRecorder (DbManager when none is registered).
package com.bytedance.apmcore.event;

import com.bytedance.apmcore.service.ServiceManager;
import com.bytedance.apmcore.store.db.DbManager;
import com.bytedance.apmcore.store.db.record.IEventRecorder;

import org.json.JSONObject;

public final class EventMonitor {
    private EventMonitor() {
    }

    public static void monitorEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
        if (eventName == null || eventName.isEmpty()) return;
        JSONObject event = new JSONObject();
        try {
            event.put("service", eventName);
            event.put("timestamp", System.currentTimeMillis());
            if (category != null) event.put("category", category);
            if (metric != null) event.put("metric", metric);
            if (extra != null) event.put("extra", extra);
        } catch (Exception ignore) {
        }
        IEventRecorder recorder = ServiceManager.getService(IEventRecorder.class);
        if (recorder != null) {
            recorder.record(event);
        } else {
            DbManager.getInstance().insert(event);
        }
    }
}
