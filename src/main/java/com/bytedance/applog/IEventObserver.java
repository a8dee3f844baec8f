/*
 * Two callbacks: one for the older category, tag and label event form, and one for named events
 * whose parameters come as a JSONObject.
 */
package com.bytedance.applog;

import org.json.JSONObject;

/** Hears every event AppLog records. */
public interface IEventObserver {
    void onEvent(String category, String tag, String label, long value, long extValue, String extJson);

    void onEventV3(String event, JSONObject params);
}
