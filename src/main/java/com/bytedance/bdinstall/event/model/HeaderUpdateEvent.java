/*
 * Carries the updated install header as a JSONObject, keeping the reference it was given rather
 * than a copy.
 */
package com.bytedance.bdinstall.event.model;

import org.json.JSONObject;

/** Posted when the install header (ids, app and device facts) has changed. */
public class HeaderUpdateEvent {
    private final JSONObject header;

    public HeaderUpdateEvent(JSONObject header) {
        this.header = header;
    }

    public JSONObject getHeader() {
        return header;
    }
}
