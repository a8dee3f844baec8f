/*
 * Exposes the TT engine as an ISimPlayerService. It creates TT sim players either directly over a
 * LocalPlayer or through TTSimPlayerBuilder, and it hands out TT play-info callbacks. Plugin use,
 * logging, the I/O executor, app info, log output and texture-render release are forwarded as
 * static calls on TTVideoEngine and TTVideoEngineLog, so they are not tied to any one player
 * instance.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.engine.LocalPlayer;
import com.ss.android.ugc.aweme.player.sdk.engine.PlayerCreator;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayOptions;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;
import com.ss.android.ugc.playerkit.model.PlayerTypes.DecoderType;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class TTSimPlayerService implements ISimPlayerService {
    @Override
    public void init() {
    }

    @Override
    public SimPlayer createSimPlayer() {
        // Direct creation uses a TT-decoder LocalPlayer with reuse off and default play options,
        // without the builder's cache and preload flags.
        return new TTSimPlayer(new LocalPlayer(new PlayerCreator(DecoderType.TT)), false, PlayOptions.Companion.createDefault());
    }

    @Override
    public SimPlayer build() {
        // Builds with whatever default flag values TTSimPlayerBuilder starts with.
        return new TTSimPlayerBuilder().build();
    }

    @Override
    public SimPlayer createSimPlayerFromBuilder(boolean cacheEnabled, boolean preloadEnabled) {
        return new TTSimPlayerBuilder().setCacheEnabled(cacheEnabled).setPreloadEnabled(preloadEnabled).build();
    }

    @Override
    public PlayerProvider createPlayInfoCallback(boolean enabled) {
        return new TTPlayInfoCallback(enabled);
    }

    @Override
    public void setUsePlugin(boolean usePlugin) {
        TTVideoEngine.setForceUsePluginPlayer(usePlugin);
    }

    @Override
    public void setLogLevel(int level) {
        // The first argument is always 1; the second is 1 only for level 1, so level 0, level 2
        // and any other value all pass 0.
        TTVideoEngineLog.turnOn(1, level == 1 ? 1 : 0);
    }

    @Override
    public void setIOExecutor(ExecutorService executorService) {
        TTVideoEngine.setPlayerThreadPoolExecutor(executorService);
    }

    @Override
    public void setAppInfo(Map map) {
        TTVideoEngine.setAppInfo(PlayerKitRuntime.getContext(), map);
    }

    @Override
    public String getPlayerVersion() {
        // Reports the constant string "1", whatever the actual engine is.
        return String.valueOf(1);
    }

    @Override
    public void setOutputLogListener(final ISimPlayerService.LogListener listener) {
        // A null listener is ignored, so the engine's current listener stays in place; otherwise
        // each console log message is forwarded to the listener's onLog.
        if (listener != null) {
            TTVideoEngineLog.setListener(new TTVideoEngineLogListener() {
                @Override
                public void consoleLog(String message) {
                    listener.onLog(message);
                }
            });
        }
    }

    @Override
    public void release() {
        TTVideoEngine.releaseTextureRender();
    }

    @Override
    public DecoderType getPlayerType() {
        return DecoderType.TT;
    }
}
