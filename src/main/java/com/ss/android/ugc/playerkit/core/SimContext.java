package com.ss.android.ugc.playerkit.core;

import com.ss.android.ugc.playerkit.core.log.SimLogger;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;

/**
 * The player kit's shared context as the players see it (its logger).
 */
public final class SimContext {
    private SimContext() {
    }

    public static SimLogger getLogger() {
        return PlayerKitRuntime.getLogger();
    }
}
