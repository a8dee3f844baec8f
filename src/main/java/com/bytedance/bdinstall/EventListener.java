/*
 * Callback that receives a named event together with its JSON payload.
 */
package com.bytedance.bdinstall;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String eventName, JSONObject eventJson);
}
