/*
 * Each invoke calls cancelPrepare on the LegacyPlayer given at construction. The handle holds no
 * state of its own, so repeated calls simply repeat the cancel.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;

/**
 * The sim player's cache handle: invoking it drops the prepare the legacy player holds.
 */
class PlaybackCache implements SimPlayer.PlayerCacheApi {
    private final LegacyPlayer player;

    PlaybackCache(LegacyPlayer player) {
        this.player = player;
    }

    @Override
    public void invoke() {
        player.cancelPrepare();
    }
}
