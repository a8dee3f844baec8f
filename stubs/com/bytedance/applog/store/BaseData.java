// Stand-in for the applog SDK's stored-event base (maker's SDK, not served by any registry):
// an event with its time, session and user.
package com.bytedance.applog.store;

public abstract class BaseData {
    public long ts = System.currentTimeMillis();
    public String sessionId;
    public long userId;

    /** The event's name as reported (tag for v1 events, event name for v3 and misc ones). */
    public abstract String getEventName();
}
