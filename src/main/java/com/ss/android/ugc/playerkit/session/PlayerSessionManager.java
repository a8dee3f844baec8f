/*
 * Process-wide, thread-safe map from item id to engine video id; binding an item id again replaces
 * its earlier video id.
 */
package com.ss.android.ugc.playerkit.session;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Links an item id to the engine's video id, so a lookup by either finds the other.
 */
public final class PlayerSessionManager {
    private static final PlayerSessionManager INSTANCE = new PlayerSessionManager();
    private final ConcurrentHashMap<String, String> videoIds = new ConcurrentHashMap<>();

    public static PlayerSessionManager getInstance() {
        return INSTANCE;
    }

    public void bindVideoId(String aid, String videoId) {
        // ConcurrentHashMap rejects null keys and values, so a null on either side is dropped
        // instead of throwing.
        if (aid != null && videoId != null) {
            videoIds.put(aid, videoId);
        }
    }

    public String getVideoId(String aid) {
        return aid == null ? null : videoIds.get(aid);
    }
}
