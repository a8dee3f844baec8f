/*
 * Carries the body of a sent registration request, keeping the JSONObject reference it was given.
 */
package com.bytedance.bdinstall.event.model;

import org.json.JSONObject;

/** Posted when a device registration request has been sent, with its body. */
public class InstallEvent {
    private final JSONObject request;

    public InstallEvent(JSONObject request) {
        this.request = request;
    }

    public JSONObject getRequest() {
        return request;
    }
}
