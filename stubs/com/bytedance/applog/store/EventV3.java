// Stand-in for the applog SDK's v3 event (maker's SDK, not served by any registry): a name and
// its params as a JSON string.
package com.bytedance.applog.store;

public class EventV3 extends BaseData {
    public final String event;
    public final boolean isBav;
    public final String params;

    public EventV3(String event, boolean isBav, String params) {
        this.event = event;
        this.isBav = isBav;
        this.params = params;
    }

    @Override
    public String getEventName() {
        return event;
    }
}
