/*
 * Turns player callbacks into tracker events, timing plays and stalls per source id. A play start
 * records the current time in startTimes, and a stall start records one in bufferStarts; the
 * matching end removes the entry and sends the elapsed milliseconds. Because each end removes what
 * it measures, repeated ends send nothing more. A failure clears the play start, so no play end
 * follows it. Every event goes through send(), which subclasses can override.
 */
package com.ss.android.ugc.aweme.simreporterdt;

import com.bytedance.mivezo.utils.a.EventTracker;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data-tracker reporter of the players ("sim_reporter_dt_service"): every SimKit player tells it
 * its play events, and it sends the app's event tracker video_play_start, video_first_frame,
 * video_buffering (with the time spent), video_play_end (with the time played) and
 * video_play_failed (with the engine's code), each with the source id as group_id.
 */
public class SimDtReportService implements PlayerEventListener {
    public static final String PLAY_START = "video_play_start";
    public static final String FIRST_FRAME = "video_first_frame";
    public static final String BUFFERING = "video_buffering";
    public static final String PLAY_END = "video_play_end";
    public static final String PLAY_FAILED = "video_play_failed";

    /**
     * Concurrent maps, so entries for many sources can be added and removed without outside
     * locking.
     */
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Long> bufferStarts = new ConcurrentHashMap<>();

    @Override
    public void onEvent(String sourceId) {
        if (sourceId == null) {
            return;
        }
        startTimes.put(sourceId, System.currentTimeMillis());
        send(PLAY_START, params(sourceId));
    }

    @Override
    public void onRenderFirstFrame(String sourceId, PlayerMetrics metrics) {
        // A null id reaches params() and is sent with an empty group_id; missing metrics give
        // first_frame_time -1.
        send(FIRST_FRAME, put(params(sourceId), "first_frame_time", metrics != null ? metrics.firstFrameCostMs : -1));
    }

    /** start true when the player stalls; the event goes out when it plays again. */
    @Override
    public void onFlagEvent(String sourceId, boolean start) {
        if (sourceId == null) {
            return;
        }
        if (start) {
            // A second stall start before its end overwrites the time, so the event measures from
            // the later one.
            bufferStarts.put(sourceId, System.currentTimeMillis());
            return;
        }
        Long since = bufferStarts.remove(sourceId);
        // An end with no recorded start sends nothing. For example, a start at 1,000 ms and an end
        // at 1,450 ms sends buffering_time 450.
        if (since != null) {
            send(BUFFERING, put(params(sourceId), "buffering_time", System.currentTimeMillis() - since));
        }
    }

    @Override
    public void onPlayStop(String sourceId) {
        end(sourceId);
    }

    @Override
    public void onFinish(String sourceId) {
        end(sourceId);
    }

    /** One end per start: a stop followed by a release reports once. */
    private void end(String sourceId) {
        Long since = sourceId != null ? startTimes.remove(sourceId) : null;
        if (since != null) {
            // A stall still open when the play ends is discarded and never reported.
            bufferStarts.remove(sourceId);
            send(PLAY_END, put(params(sourceId), "play_time", System.currentTimeMillis() - since));
        }
    }

    @Override
    public void onEventWithState(String sourceId, MediaError error) {
        if (sourceId != null) {
            // Clearing the start means a stop or finish after this failure sends no play_end.
            startTimes.remove(sourceId);
        }
        JSONObject params = params(sourceId);
        put(params, "error_code", error != null ? error.errorCode : -1);
        put(params, "error_info", error != null ? String.valueOf(error.extraInfo) : "");
        send(PLAY_FAILED, params);
    }

    private static JSONObject params(String sourceId) {
        return put(new JSONObject(), "group_id", sourceId != null ? sourceId : "");
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            // A failed put leaves the key out and the object is still returned, so callers never
            // handle the checked exception.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    protected void send(String event, JSONObject params) {
        EventTracker.INSTANCE.report(event, params);
    }
}
