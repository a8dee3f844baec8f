// Stand-in for the crash SDK's event kinds (its upload side is not served by any registry): a
// report was collected, a report was uploaded.
package com.bytedance.crash.constants;

public final class EventType {
    public static final String CRASH_COLLECT = "crash_collect";
    public static final String CRASH_UPLOAD = "crash_upload";

    private EventType() {
    }
}
