/*
 * Makes players through the player factory and tracks the ones it loads with a url. startPlayer
 * and preparePlayer both go through open, which loads the url, seeks and records the player.
 * release pops the newest tracked player and frees it, and releaseAll frees every tracked one.
 */
package com.ss.android.ugc.aweme.player.sdk.engine;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.factory.PlayerFactory;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates players of one decoder type and keeps the ones it started, so release and releaseAll
 * can free them.
 */
public class PlayerCreator implements PlayerProvider {
    protected final PlayerTypes.DecoderType decoderType;
    private final List<Player> active = new ArrayList<>();

    public PlayerCreator(PlayerTypes.DecoderType decoderType) {
        this.decoderType = decoderType;
    }

    @Override
    public Player obtainPlayer(PlayerTypes.DecoderType type) {
        // Builds a new player on every call from the runtime's context, and a null type falls back
        // to this creator's type. Players obtained here directly are not tracked, so release and
        // releaseAll never free them.
        return PlayerFactory.createPlayer(new PlayerTypes(PlayerKitRuntime.getContext(), type != null ? type : decoderType));
    }

    @Override
    public void startPlayer(String uri, long position, PlayerTypes.DecoderType type, boolean metadata, boolean addToPool) {
        // The metadata and addToPool flags are ignored, and a player whose url failed to load is
        // never started.
        Player player = open(uri, position, type);
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void preparePlayer(String uri, long position, PlayerTypes.DecoderType type, boolean metadata, boolean addToPool) {
        open(uri, position, type);
    }

    private Player open(String uri, long position, PlayerTypes.DecoderType type) {
        Player player = obtainPlayer(type);
        try {
            // A player whose setUrl throws is released at once and left untracked, and open
            // returns null; a position of 0 or less plays from the start.
            player.setUrl(uri, null);
        } catch (Exception e) {
            player.release();
            return null;
        }
        if (position > 0) {
            player.seekTo(position);
        }
        // active is guarded by its own lock, so players may be opened and released from different
        // threads.
        synchronized (active) {
            active.add(player);
        }
        return player;
    }

    /** Frees the player started last. */
    @Override
    public void release() {
        synchronized (active) {
            if (!active.isEmpty()) {
                active.remove(active.size() - 1).release();
            }
        }
    }

    @Override
    public void releaseAll() {
        synchronized (active) {
            for (Player player : active) {
                player.release();
            }
            active.clear();
        }
    }
}
