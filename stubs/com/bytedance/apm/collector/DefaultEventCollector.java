// Stand-in for the APM SDK's default event collector (maker's monitor SDK, not served): hands
// each collected event to EventMonitor.
package com.bytedance.apm.collector;

import com.bytedance.apmcore.event.EventMonitor;

import org.json.JSONObject;

public class DefaultEventCollector implements EventCollector {
    @Override
    public void collect(String eventName, JSONObject data) {
        EventMonitor.monitorEvent(eventName, null, data, null);
    }
}
