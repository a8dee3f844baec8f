package com.ss.android.ugc.playerkit.core;

import android.app.Application;

import com.bytedance.ultraman.app.AppContextHolder;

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
}
