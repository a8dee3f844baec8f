/*
 * Keeps a bounded, per-tag history of video play events and passes each reported event on to
 * registered listeners. Every report method ends in report(), which merges the given extra and net
 * params into the event and appends it to the tag's list under the instance lock. Then, outside
 * the lock, it calls each listener in order. The tag map keeps its entries in the order of their
 * latest report, so once more than ten tags are held, the tag reported least recently is dropped.
 */
package com.ss.android.ugc.aweme.simreporter.service;

import com.ss.android.ugc.aweme.simreporter.VideoBufferingEvent;
import com.ss.android.ugc.aweme.simreporter.VideoEvent;
import com.ss.android.ugc.aweme.simreporter.VideoFirstFrameEvent;
import com.ss.android.ugc.aweme.simreporter.VideoPlayFailEvent;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartEvent;
import com.ss.android.ugc.aweme.simreporter.VideoStopEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the video reporter's events go: it keeps the events of the last ten plays (by tag) for
 * whoever asks, and hands each event, with the extra and net params it came with merged in, to
 * its listeners. Pause, resume and playing carry no event; they are kept as events of their own
 * name with no params.
 */
public class ReporterService {
    private static final ReporterService INSTANCE = new ReporterService();
    private static final int MAX_PLAYS = 10;

    /** Told of every event as it is reported. */
    public interface Listener {
        void onEvent(String tag, VideoEvent event);
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified; the loop in
     * report() walks the list as it stood when the loop began.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final LinkedHashMap<String, List<VideoEvent>> events = new LinkedHashMap<String, List<VideoEvent>>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List<VideoEvent>> eldest) {
            // Runs after each put, so an eleventh distinct tag evicts the head. For example, with
            // tags A through J held, reporting K drops A; if A had been reported again before K,
            // it would have moved to the tail and B would be dropped instead.
            return size() > MAX_PLAYS;
        }
    };

    public static ReporterService getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The events reported for a tag, oldest first; empty when none (or the play is too old). */
    public synchronized List<VideoEvent> getEvents(String tag) {
        List<VideoEvent> list = events.get(tag);
        // Returns a copy, so the caller neither sees later reports nor can change the stored list.
        return list == null ? Collections.<VideoEvent>emptyList() : new ArrayList<>(list);
    }

    public void reportVideoPlayStart(String tag, VideoPlayStartEvent event) {
        report(tag, event, null, null);
    }

    public void reportRenderFirstFrame(String tag, VideoFirstFrameEvent event, HashMap<String, Object> extras, HashMap<String, Object> netParams) {
        report(tag, event, extras, netParams);
    }

    /** start: the buffering began after the first frame (a stall) rather than at the start. */
    public void reportVideoBuffering(String tag, boolean enterBuffering, boolean start, VideoBufferingEvent event) {
        HashMap<String, Object> extras = new HashMap<>();
        // With start true (a stall), is_start is 0; buffering at the opening gives 1.
        extras.put("is_start", start ? 0 : 1);
        report(tag, event, extras, null);
    }

    public void reportVideoStop(String tag, VideoStopEvent event, HashMap<String, Object> extras, HashMap<String, Object> netParams) {
        report(tag, event, extras, netParams);
    }

    public void reportPlayFailed(String tag, VideoPlayFailEvent event, HashMap<String, Object> extras, HashMap<String, Object> netParams) {
        report(tag, event, extras, netParams);
    }

    public void reportVideoPause(String tag, HashMap<String, Object> extras) {
        report(tag, new NamedEvent("video_pause"), extras, null);
    }

    public void reportVideoOnResume(String tag, HashMap<String, Object> extras) {
        report(tag, new NamedEvent("video_resume"), extras, null);
    }

    public void reportVideoPlaying(String tag) {
        report(tag, new NamedEvent("video_playing"), null, null);
    }

    private void report(String tag, VideoEvent event, Map<String, Object> extras, Map<String, Object> netParams) {
        // Reports without a tag or an event are dropped before any listener hears of them.
        if (tag == null || event == null) {
            return;
        }
        event.addParams(extras);
        event.addParams(netParams);
        synchronized (this) {
            // Removing and re-putting the tag moves it to the map's tail, so eviction follows the
            // latest report rather than the first.
            List<VideoEvent> list = events.remove(tag);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(event);
            events.put(tag, list);
        }
        // Listeners are called after the lock is released, so a slow listener does not hold up
        // other threads' reports or getEvents calls.
        for (Listener listener : listeners) {
            listener.onEvent(tag, event);
        }
    }

    private static final class NamedEvent extends VideoEvent {
        NamedEvent(String name) {
            super(name, Collections.<String, Object>emptyMap());
        }
    }
}
