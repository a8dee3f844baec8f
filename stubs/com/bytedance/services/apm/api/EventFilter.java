// Stand-in for the APM SDK's event listener type (maker's monitor SDK, not served).
package com.bytedance.services.apm.api;

import org.json.JSONObject;

public interface EventFilter {
    boolean isDebugOnly();

    void onEvent(String eventName, JSONObject data);
}
