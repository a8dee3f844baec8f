// Stand-in for the applog SDK's v1 event (maker's SDK, not served by any registry).
package com.bytedance.applog.store;

public class Event extends BaseData {
    public final String category;
    public final String tag;
    public final String label;
    public final long value;
    public final long extValue;
    public final String params;

    public Event(String category, String tag, String label, long value, long extValue, String params) {
        this.category = category;
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.extValue = extValue;
        this.params = params;
    }

    @Override
    public String getEventName() {
        return tag;
    }
}
