/*
 * Forwards start and pause straight to the LegacyPlayer given at construction, adding no state or
 * checks, so that player's own rules on state and threads apply.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;

class PlayerControllerImpl implements PlayerController {
    private final LegacyPlayer player;

    PlayerControllerImpl(LegacyPlayer player) {
        this.player = player;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }
}
