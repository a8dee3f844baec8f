/*
 * Listener that takes an event name with a JSON payload.
 */
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String event, JSONObject data);
}
