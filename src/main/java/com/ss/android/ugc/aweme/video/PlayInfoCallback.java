/*
 * Base for player creators: it always passes the TT decoder type to PlayerCreator and keeps the
 * enabled flag for subclasses to read.
 */
package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.aweme.player.sdk.engine.PlayerCreator;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

/**
 * The player provider a sim player hands its legacy player: subclasses say how a player of a
 * decoder type is obtained; enabled is the play options' switch they create it with.
 */
public abstract class PlayInfoCallback extends PlayerCreator {
    protected final boolean enabled;

    public PlayInfoCallback(boolean enabled) {
        super(PlayerTypes.DecoderType.TT);
        this.enabled = enabled;
    }
}
