// Stand-in for the crash SDK's event factory (its upload side is not served by any registry): the
// record of a report's step.
package com.bytedance.crash.event;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

public final class EventFactory {
    private EventFactory() {
    }

    public static EventRecord create(CrashType type, String eventType, JSONObject report) {
        return new EventRecord(type, eventType);
    }
}
