// Stand-in for the image monitor library's MonitorEventCallback (not served by a registry): the
// callback an image monitor reports each event to.
package com.monitor.image;

import org.json.JSONObject;

public abstract class MonitorEventCallback {
    public abstract void onEvent(boolean isRead, String errorCode, JSONObject json);
}
