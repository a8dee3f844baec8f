/*
 * Exposes a cache API object as a SimPlayer.Action whose execute calls its invoke method, doing
 * nothing when the adapter was built with null.
 */
package com.ss.android.ugc.aweme.simkit.adapter;

import com.ss.android.ugc.aweme.simkit.playerconfig.SimPlayer;

public class PlayerEventAdapter implements SimPlayer.Action {
    private com.ss.android.ugc.aweme.video.simplayer.SimPlayer.PlayerCacheApi listener;

    public PlayerEventAdapter(com.ss.android.ugc.aweme.video.simplayer.SimPlayer.PlayerCacheApi listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        if (listener != null) {
            listener.invoke();
        }
    }
}
