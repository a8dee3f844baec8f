// Stand-in for the web page monitor SDK's callback (com.bytedance.android.monitor.webview
// .MonitorCallback): receives each monitor record (its name, a count, the data and the page's
// params) for the page's bridge.
package com.bytedance.android.monitor.webview;

import org.json.JSONObject;

public interface MonitorCallback {
    void onCallback(String bridgeName, int num, JSONObject data, JSONObject bridgeParams);
}
