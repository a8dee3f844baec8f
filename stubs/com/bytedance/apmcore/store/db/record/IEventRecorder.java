// Stand-in for the APM SDK core's event recorder type (maker's monitor SDK, not served).
package com.bytedance.apmcore.store.db.record;

import org.json.JSONObject;

public interface IEventRecorder {
    void record(JSONObject event);
}
