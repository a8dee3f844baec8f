/*
 * Adapts the monitor library's event callback to Lighten's MonitorCallback, forwarding each
 * event's read flag, error code and JSON unchanged.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.MonitorCallback;
import com.monitor.image.MonitorEventCallback;

import org.json.JSONObject;

class JsonCallbackAdapter extends MonitorEventCallback {
    private MonitorCallback callback;

    JsonCallbackAdapter(MonitorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(boolean isRead, String errorCode, JSONObject json) {
        callback.onEvent(isRead, errorCode, json);
    }
}
