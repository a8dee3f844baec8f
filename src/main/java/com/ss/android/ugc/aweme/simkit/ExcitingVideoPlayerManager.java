/*
 * A process-wide singleton that, on the first init call, stores the application context and the
 * callback. It then instantiates each class named in INITIALIZERS by reflection and calls its
 * init. getContext and getCacheDir only read the stored values, so they return null until init has
 * run. A missing or failing initializer is logged and skipped, and the rest still run.
 */
package com.ss.android.ugc.aweme.simkit;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;

import java.io.File;

/**
 * Start-up of the player part: keeps the application context and the app's callback, then runs
 * the service initializers, which register the player, preload, speed predictor and reporter
 * services in ServiceManager under the names SimKit looks up. The initializers are found by name
 * (they are kept from shrinking for that), so one that is not in the build is skipped.
 */
public class ExcitingVideoPlayerManager {

    /** What the app hands the player part. */
    public interface Callback {
        /** Folder for the preloaded media. */
        File getCacheDir(Context context);
    }

    /**
     * Initializers run in array order, so each can rely on the earlier ones having already been
     * tried. Each class needs an accessible no-argument constructor.
     */
    static final String[] INITIALIZERS = {
            "com.ss.android.ugc.aweme.video.simplayer.tt.TTSimPlayerInitializer",
            "com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloaderInitializer",
            "com.ss.android.ugc.aweme.speedpredictor.impl.DTSpeedPredictorInitializer",
            "com.ss.android.ugc.aweme.speedpredictor.cloudimpl.CloudSpeedPredictorInitializer",
            "com.ss.android.ugc.aweme.simreporterdt.init.SimReporterDtImplInitializer",
    };

    private static final String TAG = "ExcitingVideoPlayer";
    private static final ExcitingVideoPlayerManager INSTANCE = new ExcitingVideoPlayerManager();

    /**
     * These fields are volatile so that threads which never enter the synchronized init still see
     * the values it stored.
     */
    private volatile Context context;
    private volatile Callback callback;
    private volatile boolean initialized;

    public static ExcitingVideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** A second call is ignored. */
    public synchronized void init(Context context, Callback callback) {
        if (initialized) {
            return;
        }
        // The application context is kept in preference to the one passed in, so no short-lived
        // context is held. A null context stays null.
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.callback = callback;
        for (String name : INITIALIZERS) {
            try {
                // A class that is not a ServiceInitializer fails the cast and lands in the general
                // catch, where it is logged like any other failure.
                Object initializer = Class.forName(name).getDeclaredConstructor().newInstance();
                ((ServiceInitializer) initializer).init();
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "initializer not in the build: " + name);
            } catch (Exception e) {
                Log.e(TAG, "initializer failed: " + name, e);
            }
        }
        // This flag is set even when every initializer failed, so a later call will not retry
        // them.
        initialized = true;
    }

    public Context getContext() {
        return context;
    }

    /** The callback's folder, else a folder in the app's cache. Null before init. */
    public File getCacheDir() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        Callback cb = callback;
        File dir = cb != null ? cb.getCacheDir(ctx) : null;
        // For example, a callback that returns null gives the app cache folder plus
        // "video_preload". The folder is not created here.
        return dir != null ? dir : new File(ctx.getCacheDir(), "video_preload");
    }
}
