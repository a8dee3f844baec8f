/*
 * Static runtime for the player kit: one logger, one storage helper, and a context lookup that
 * prefers the ExcitingVideoPlayerManager instance's context and falls back to the app's. Storage
 * resolves the cache folder the same way: the manager's folder first, then a video_preload folder
 * under the context's cache.
 */
package com.ss.android.ugc.playerkit.runtime;

import android.content.Context;

import com.bytedance.ultraman.app.AppContextHolder;
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager;
import com.ss.android.ugc.playerkit.core.log.SimLogger;

import java.io.File;

/**
 * What the player kit runs with: the application context, its logger and its storage (the cache
 * folder the start-up gave ExcitingVideoPlayerManager).
 */
public final class PlayerKitRuntime {
    private static final SimLogger LOGGER = new SimLogger();
    private static final Storage STORAGE = new Storage();

    private PlayerKitRuntime() {
    }

    public static Context getContext() {
        Context context = ExcitingVideoPlayerManager.getInstance().getContext();
        // Looked up on every call, so the manager's context takes over as soon as it is set.
        return context != null ? context : AppContextHolder.getContext();
    }

    public static SimLogger getLogger() {
        return LOGGER;
    }

    public static Storage getStorage() {
        return STORAGE;
    }

    public static class Storage {
        /** The player's cache folder (created), or the context's cache folder before start-up. */
        public String getCacheDir(Context context) {
            File dir = ExcitingVideoPlayerManager.getInstance().getCacheDir();
            if (dir == null && context != null) {
                dir = new File(context.getCacheDir(), "video_preload");
            }
            // Null only when the manager has no folder and no context was passed.
            if (dir == null) {
                return null;
            }
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }
}
