/*
 * Static access point for what the player kit needs from its host: the application, an in-app
 * environment flag, the runtime's logger, the app's id, version and debug flag, a main-thread
 * handler and the reporter config. The one instance only carries the shared speed predictor, so
 * every caller of getInstance().getSpeedPredictor() feeds and reads the same samples. The reporter
 * config starts null and is swapped in through setConfig.
 */
package com.ss.android.ugc.playerkit.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ultraman.app.AppContextHolder;
import com.bytedance.ultraman.app.AppInfo;
import com.ss.android.ugc.aweme.simkit.defaults.listener.DefaultPlayerConfig;
import com.ss.android.ugc.playerkit.config.AppConfig;

import com.ss.android.ugc.playerkit.core.log.SimLogger;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;

/**
 * The player kit's shared context as the players see it (the app, its logger).
 */
public final class SimContext {
    private SimContext() {
    }

    /** The running app (the kit's context for assets and files). */
    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }

    /** Where the kit runs: in the app itself, never in a cloud runtime. */
    public static final class Env {
        public boolean isRuntimeCloud() {
            return false;
        }
    }

    private static final Env ENV = new Env();

    public static Env getEnv() {
        return ENV;
    }

    public static SimLogger getLogger() {
        return PlayerKitRuntime.getLogger();
    }

    /** The app as the kit reports it: its id, version and whether it is a debug build. */
    private static final AppConfig APP_INFO = new DefaultPlayerConfig() {
        @Override
        public int getAppId() {
            try {
                // The aid is parsed on each call; a null or non-numeric aid throws
                // NumberFormatException, which is caught so the id reads as 0.
                return Integer.parseInt(AppInfo.getInstatnce().getAid());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        @Override
        public String getVersionName() {
            return AppInfo.getInstatnce().getVersionName();
        }

        @Override
        public boolean isDebug() {
            return AppInfo.getInstatnce().isApkDebuggable();
        }
    };

    public static AppConfig getAppInfo() {
        return APP_INFO;
    }

    /**
     * Bound to the main looper at class load, so anything posted through it runs on the main
     * thread whichever thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** The main-thread handler the kit hands its reports to. */
    public static Handler getHandler() {
        return HANDLER;
    }

    /** The reporter's config: whether the data-tracker reporting is set up and on. */
    public interface Config {
        boolean isEnabled();
    }

    /**
     * Volatile so a config set on one thread is seen by getConfig on any other thread without
     * locking.
     */
    private static volatile Config config;

    /** Null until the reporter is set up. */
    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config reporterConfig) {
        config = reporterConfig;
    }

    private static final SimContext INSTANCE = new SimContext();
    private final PreloadSpeedPredictor speedPredictor = new PreloadSpeedPredictor();

    public static SimContext getInstance() {
        return INSTANCE;
    }

    /** The speed predictor the preload player control reports its samples to. */
    public PreloadSpeedPredictor getSpeedPredictor() {
        return speedPredictor;
    }
}
