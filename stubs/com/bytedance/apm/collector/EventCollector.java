// Stand-in for the APM SDK's event collector type (maker's monitor SDK, not served).
package com.bytedance.apm.collector;

import org.json.JSONObject;

public interface EventCollector {
    void collect(String eventName, JSONObject data);
}
