/*
 * Keeps the latest start and end times a player reports and groups its events by source id in a
 * concurrent map. getExtras returns the group for one id, or null for a null or unseen id.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerMetricsListener;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The figures a player reports per source (events with a "source_id"), kept for the prepare stamp.
 */
class PlayerStats implements PlayerMetricsListener {
    private final Map<String, JSONObject> extras = new ConcurrentHashMap<>();
    volatile long startTimeMs;
    volatile long endTimeMs;

    @Override
    public JSONObject getExtras(String sourceId) {
        return sourceId == null ? null : extras.get(sourceId);
    }

    @Override
    public void onStartTime(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    @Override
    public void onEndTime(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    @Override
    public void onEvent(String event, JSONObject extra) {
        // Events with no extra or no source_id are dropped. Each id maps to one JSONObject keyed
        // by event name, so a repeated event replaces the earlier extra: two "x" events for id "a"
        // leave only the second.
        String sourceId = extra != null ? extra.optString("source_id", null) : null;
        if (sourceId == null) {
            return;
        }
        JSONObject holder = extras.get(sourceId);
        if (holder == null) {
            holder = new JSONObject();
            extras.put(sourceId, holder);
        }
        try {
            holder.put(event, extra);
        } catch (Exception ignored) {
        }
    }
}
