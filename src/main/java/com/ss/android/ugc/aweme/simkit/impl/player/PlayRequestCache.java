/*
 * Holds a listener list and passes one load-completed signal to each listener in the order they
 * were added. The list is copy-on-write, so listeners can be added or removed while an event is
 * being delivered without breaking the loop. A delivery already under way still reaches the
 * listeners present when it began.
 */
package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The load events of a player's requests: once the file of a played request is loaded whole, its
 * listeners hear onEventDropWithFlag(key, isDash) (the preload strategy then loads the next
 * items). A listener added twice hears each event once.
 */
public class PlayRequestCache {
    private final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void onLoadCompleted(String key, boolean isDash) {
        for (PlayerEventListener listener : listeners) {
            listener.onEventDropWithFlag(key, isDash);
        }
    }
}
