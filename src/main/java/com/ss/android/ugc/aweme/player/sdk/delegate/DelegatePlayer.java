/*
 * Ties a player context to a LocalPlayer that obtains its players from a PlayerCreator set to the
 * TT decoder type.
 */
package com.ss.android.ugc.aweme.player.sdk.delegate;

import com.ss.android.ugc.aweme.player.sdk.engine.LocalPlayer;
import com.ss.android.ugc.aweme.player.sdk.engine.PlayerCreator;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

/**
 * A legacy player made from a player context (the builder's path): a local player of TT players.
 */
public class DelegatePlayer extends LocalPlayer {
    /**
     * Kept only to be returned by getPlayerContext; nothing in this class reads it.
     */
    private final PlayerContext playerContext;

    public DelegatePlayer(PlayerContext playerContext) {
        super(new PlayerCreator(PlayerTypes.DecoderType.TT));
        this.playerContext = playerContext;
    }

    public PlayerContext getPlayerContext() {
        return playerContext;
    }
}
