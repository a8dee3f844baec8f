/*
 * Keeps a bounded, insertion-ordered map from url to a start time and a measured speed.
 * PreloadManager's dispatcher feeds it at each preload start and end. All access is synchronized
 * on the single instance.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preloads of the last 20 urls: when each started and, once it ended, the speed it loaded at
 * (kbit/s), which the first-frame event reports for the played url.
 */
public class PreloadSessionManager {
    private static final PreloadSessionManager INSTANCE = new PreloadSessionManager();

    public static class PreloadSession {
        public final String url;
        public final long startMs;
        /** kbit/s; -1 until the preload ends. */
        public int speed = -1;

        PreloadSession(String url, long startMs) {
            this.url = url;
            this.startMs = startMs;
        }
    }

    private final LinkedHashMap<String, PreloadSession> sessions = new LinkedHashMap<String, PreloadSession>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, PreloadSession> eldest) {
            // In insertion order, the 21st distinct url evicts the one put first. A repeated start
            // replaces the value but does not move its key.
            return size() > 20;
        }
    };

    public static PreloadSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onPreloadStart(String url) {
        if (url != null) {
            // A restart of the same url replaces its session, which resets the start time and sets
            // the speed back to -1.
            sessions.put(url, new PreloadSession(url, SystemClock.elapsedRealtime()));
        }
    }

    /** Ends the url's preload with the bytes it loaded; nothing when none started. */
    public synchronized void onPreloadEnd(String url, long loadedBytes) {
        PreloadSession session = url != null ? sessions.get(url) : null;
        if (session != null) {
            // At least 1 ms, so an end in the same millisecond as its start doesn't divide by
            // zero.
            long ms = Math.max(1, SystemClock.elapsedRealtime() - session.startMs);
            // Bytes times 8, divided by ms, gives kbit/s: 819,200 bytes in 1,000 ms gives 6,553
            // after truncation.
            session.speed = (int) (loadedBytes * 8 / ms);
        }
    }

    public synchronized PreloadSession getSession(String url) {
        return url != null ? sessions.get(url) : null;
    }
}
