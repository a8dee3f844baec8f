/*
 * Callback given a mutable header object to add fields to in place, with nothing returned.
 */
package com.bytedance.applog;

import org.json.JSONObject;

/** Lets the host add fields to the header sent with each batch of events. */
public interface IHeaderCustomTimelyCallback {
    void updateHeader(JSONObject header);
}
