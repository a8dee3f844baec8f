// Stand-in for the applog SDK's misc log-data event (maker's SDK, not served by any registry).
package com.bytedance.applog.store;

import org.json.JSONObject;

public class EventMisc extends BaseData {
    public final String logType;
    public final JSONObject params;

    public EventMisc(String logType, JSONObject params) {
        this.logType = logType;
        this.params = params;
    }

    @Override
    public String getEventName() {
        return logType;
    }
}
