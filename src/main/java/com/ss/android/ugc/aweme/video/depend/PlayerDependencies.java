/*
 * Holds one process-wide pair of host object and engine config behind a static singleton reached
 * through get(). Both fields are volatile, so a replacement made by a setter is seen by later
 * getters on any thread. A getter called before any setter returns the default PlayerHost or
 * SimPlayerConfig.
 */
package com.ss.android.ugc.aweme.video.depend;

/**
 * The host dependencies of the players: the host (contexts, player types, downloads) and the
 * engine config. The app may replace either before the first player is made.
 */
public final class PlayerDependencies {
    private static final PlayerDependencies INSTANCE = new PlayerDependencies();

    private volatile PlayerHost playerHost = new PlayerHost();
    private volatile SimPlayerConfig config = new SimPlayerConfig();

    public static PlayerDependencies get() {
        return INSTANCE;
    }

    public PlayerHost getPlayerHost() {
        return playerHost;
    }

    public void setPlayerHost(PlayerHost playerHost) {
        this.playerHost = playerHost;
    }

    public SimPlayerConfig getConfig() {
        return config;
    }

    public void setConfig(SimPlayerConfig config) {
        this.config = config;
    }
}
