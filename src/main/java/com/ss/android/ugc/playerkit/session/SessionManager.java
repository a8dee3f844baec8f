/*
 * Process-wide store of recent sessions and bitrate choices, each in its own size-capped map, plus
 * the key of the playing session. Both maps hold at most 32 entries. The active key is kept apart
 * from the maps, so the active session lookup returns null once its session has been dropped or
 * removed.
 */
package com.ss.android.ugc.playerkit.session;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sessions of the recent videos by key (at most MAX, least recently used dropped), and which
 * one is playing.
 */
public final class SessionManager {
    static final int MAX = 32;
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Access-ordered (the true flag), so every get or put moves the key to the end;
     * removeEldestEntry, run after each put, drops the least recently touched entry once size
     * passes 32. Even reads reorder the map, which is why the getters are synchronized too.
     */
    private final Map<String, Session> sessions = new LinkedHashMap<String, Session>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Session> eldest) {
            return size() > MAX;
        }
    };
    private final Map<String, BitrateConfig> results = new LinkedHashMap<String, BitrateConfig>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, BitrateConfig> eldest) {
            return size() > MAX;
        }
    };
    /**
     * Volatile and set without the lock; getActiveSession resolves it against the map on each
     * call.
     */
    private volatile String activeKey;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The session of the key, made when missing; null for an empty key. */
    public synchronized Session obtainSession(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Session session = sessions.get(key);
        if (session == null) {
            session = new Session(key);
            sessions.put(key, session);
        }
        return session;
    }

    /** The session of the key if there is one. */
    public synchronized Session getSession(String key) {
        return key == null ? null : sessions.get(key);
    }

    public synchronized void removeSession(String key) {
        if (key != null) {
            sessions.remove(key);
        }
    }

    /** The last bitrate chosen for a source id (kept for the MAX recent ones). */
    public synchronized void setResult(String sourceId, BitrateConfig result) {
        if (sourceId != null && result != null) {
            results.put(sourceId, result);
        }
    }

    public synchronized BitrateConfig getResult(String sourceId) {
        return sourceId == null ? null : results.get(sourceId);
    }

    public void setActiveSession(String key) {
        activeKey = key;
    }

    public synchronized Session getActiveSession() {
        return activeKey == null ? null : sessions.get(activeKey);
    }
}
