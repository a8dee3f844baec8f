// Stand-in for the crash SDK's event reporter (its upload side is not served by any registry): the
// records are logged and the last 100 kept (recent()).
package com.bytedance.crash.event;

import com.bytedance.crash.util.CrashLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class EventReporter {
    private static final LinkedList<EventRecord> RECENT = new LinkedList<>();

    private EventReporter() {
    }

    public static void report(EventRecord record) {
        if (record == null) return;
        CrashLogger.log("event " + record);
        synchronized (RECENT) {
            RECENT.add(record);
            if (RECENT.size() > 100) RECENT.removeFirst();
        }
    }

    public static List<EventRecord> recent() {
        synchronized (RECENT) {
            return new ArrayList<>(RECENT);
        }
    }
}
