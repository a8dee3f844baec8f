/*
 * Declares two groups of calls: factories that return a SimPlayer (createSimPlayerFromBuilder
 * takes cache and preload flags), and engine-wide setters for plugin use, log level, IO executor,
 * app info and log output, with version, decoder type, init and release alongside.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A player implementation registered with the service registry ("sim_player_service_tt"): it
 * creates sim players and sets the engine's global switches.
 */
public interface ISimPlayerService {

    /**
     * Receives each log line once it is registered through setOutputLogListener.
     */
    interface LogListener {
        void onLog(String message);
    }

    void init();

    SimPlayer createSimPlayer();

    SimPlayer build();

    SimPlayer createSimPlayerFromBuilder(boolean cacheEnabled, boolean preloadEnabled);

    PlayerProvider createPlayInfoCallback(boolean enabled);

    void setUsePlugin(boolean usePlugin);

    void setLogLevel(int level);

    void setIOExecutor(ExecutorService executorService);

    void setAppInfo(Map map);

    String getPlayerVersion();

    void setOutputLogListener(LogListener listener);

    void release();

    PlayerTypes.DecoderType getPlayerType();
}
