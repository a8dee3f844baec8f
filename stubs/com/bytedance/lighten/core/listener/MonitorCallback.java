// Stand-in for the lighten image library's core MonitorCallback (not served by a registry): told
// of each image monitor event (read or write, error code, event data).
package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

public interface MonitorCallback {
    void onEvent(boolean isRead, String errorCode, JSONObject json);
}
