/*
 * DefaultPreloadProvider.getEventSender returns null, so a sender exists only where a delegate
 * supplies one.
 */
package com.ss.android.ugc.aweme.video.preload.api;

/**
 * Sends a preload event (an event name and its JSON params) to the app's event tracker.
 */
public interface PreloadEventSender {
    void send(String event, org.json.JSONObject params);
}
