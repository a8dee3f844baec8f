/*
 * Receives start and end times and named events; getExtras returns null unless overridden.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import org.json.JSONObject;

public interface PlayerMetricsListener {

    default JSONObject getExtras(String sourceId) {
        return null;
    }

    void onStartTime(long startTimeMs);

    void onEndTime(long endTimeMs);


    default void onEvent(String event, JSONObject extra) {}

}
