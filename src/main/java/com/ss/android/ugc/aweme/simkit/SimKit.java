/*
 * A process-wide singleton holding the kit's shared objects: a player provider, the runtime
 * configuration, the play and preload settings, and a bitrate selector source. Each is built once
 * with the instance and returned by its getter. Players are made lazily: every createPlayer call
 * looks up the player service in ServiceManager and wraps the new player in SimKitPlayerImpl. The
 * service therefore must be registered before the first player is requested, not before SimKit is
 * loaded.
 */
package com.ss.android.ugc.aweme.simkit;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.simkit.bitrate.VideoBitrateSelectorProvider;
import com.ss.android.ugc.aweme.simkit.impl.player.SimKitPlayerImpl;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerConfig;
import com.ss.android.ugc.aweme.simkit.playerconfig.SimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector;
import com.ss.android.ugc.aweme.video.preload.PreloadDelegate;
import com.ss.android.ugc.aweme.video.preload.PreloadManager;
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider;

/**
 * The video kit's entry: it makes SimKit players over the player service the start-up registered
 * ("sim_player_service_tt", by TTSimPlayerInitializer through ExcitingVideoPlayerManager.init).
 */
public final class SimKit {
    public static final String PLAYER_SERVICE = "sim_player_service_tt";

    /** Makes the players of the feeds. */
    public interface PlayerProvider {
        SimPlayer createPlayer();
    }

    private static final SimKit INSTANCE = new SimKit();

    /**
     * The service lookup runs on each call, so a service registered later is picked up. A missing
     * service makes createPlayer throw IllegalStateException.
     */
    private final PlayerProvider playerProvider = () -> new SimKitPlayerImpl(getPlayerService().createSimPlayer());

    public static SimKit getInstance() {
        return INSTANCE;
    }

    public PlayerProvider getPlayerProvider() {
        return playerProvider;
    }

    /** The registered player service; fails when the start-up has not registered one. */
    public ISimPlayerService getPlayerService() {
        Object service = ServiceManager.get(PLAYER_SERVICE);
        // instanceof is false for null too, so an absent entry and an entry of the wrong type both
        // throw.
        if (!(service instanceof ISimPlayerService)) {
            throw new IllegalStateException("no player service \"" + PLAYER_SERVICE
                    + "\": ExcitingVideoPlayerManager.init (VideoPlayerInitTask) has not run");
        }
        return (ISimPlayerService) service;
    }

    /** The configuration the app runs the kit with (rate settings, bitrate provider, filter). */
    public static final class Runtime {
        /**
         * An empty anonymous subclass, so every setting comes from PlayerConfig's own defaults.
         */
        private final PlayerConfig config = new PlayerConfig() {
        };

        public PlayerConfig getConfig() {
            return config;
        }
    }

    private final Runtime runtime = new Runtime();
    private final VideoBitrateSelectorProvider bitrateSelectorProvider = new VideoBitrateSelectorProvider();

    /** The kit's player options. */
    public static final class KitPlayerSettings {
        /**
         * Volatile so that a toggle made on one thread is seen by reading threads without locking.
         */
        private volatile boolean prepareNextEnabled;

        /** Whether the next item is readied ahead once enough of it is cached; off by default. */
        public boolean isPrepareNextEnabled() {
            return prepareNextEnabled;
        }

        public void setPrepareNextEnabled(boolean enabled) {
            prepareNextEnabled = enabled;
        }
    }

    /** What the kit plays and preloads with. */
    public static final class Settings {
        private final KitPlayerSettings playerSettings = new KitPlayerSettings();
        private final PreloadDelegate preloadSettings = new PreloadDelegate() {
            /** On when the start-up built a preloader (PreloadManager.init found the media loader). */
            @Override
            public boolean isPreloadEnabled() {
                // A negative preloader type reports preloading as off, and 0 or above reports it
                // as on.
                return PreloadManager.getInstance().getPreloaderType() >= 0;
            }

            /** The default configs: the next five items, their first 800 KiB, once all of the played one loaded. */
            @Override
            public PreloadConfigProvider getConfigProvider() {
                // Returns a new provider object on every call. It overrides nothing, so all its
                // values are the interface defaults.
                return new PreloadConfigProvider() {
                };
            }
        };

        public KitPlayerSettings getPlayerSettings() {
            return playerSettings;
        }

        public PreloadDelegate getPreloadSettings() {
            return preloadSettings;
        }
    }

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    /** The kit's play mode, reported with each play event: 0, the feed player, the one mode here. */
    public int getMode() {
        // A constant: nothing in the class changes it.
        return 0;
    }

    public Runtime getRuntime() {
        return runtime;
    }

    /** The selector of the current quality version; null while no rate settings can be had. */
    public BitrateSelector getBitrateSelector() {
        // Passes null and delegates to the provider on every call. No selector is cached here.
        return bitrateSelectorProvider.selectSelector(null);
    }
}
