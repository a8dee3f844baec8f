package com.ss.android.ugc.aweme.video.preload;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadResult;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloaderFactoryKt;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one preloader: built at start-up from the factory registered under
 * "sim_preload_service_media_loader" (the media loader), it loads the head of the next items and
 * tells its callbacks (the idle preloader first) when each load starts and ends.
 */
public class PreloadManager implements PreloadCache {

    public static final String SERVICE_NAME = "sim_preload_service_media_loader";
    private static final String TAG = "PreloadManager";

    private static final PreloadManager INSTANCE = new PreloadManager();

    private volatile VideoPreloader preloader;
    private final CopyOnWriteArrayList<PreloadCallback> callbacks = new CopyOnWriteArrayList<>();
    private final PreloadCallback dispatcher = new PreloadCallback() {
        @Override
        public void onPreloadStart(PlayerMedia model) {
            for (PreloadCallback cb : callbacks) {
                cb.onPreloadStart(model);
            }
        }

        @Override
        public void onPreloadEnd(PlayerMedia model, PreloadResult reason) {
            for (PreloadCallback cb : callbacks) {
                cb.onPreloadEnd(model, reason);
            }
        }

        @Override
        public void onPlay() {
            for (PreloadCallback cb : callbacks) {
                cb.onPlay();
            }
        }
    };

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs after ExcitingVideoPlayerManager.init, whose initializers register the media loader
     * and whose context gives the cache folder. Without a registered loader preloading stays off.
     * A second call is ignored.
     */
    public synchronized void init() {
        if (preloader != null) {
            return;
        }
        Object factory = ServiceManager.get(SERVICE_NAME);
        if (!(factory instanceof PreloadServiceFactory)) {
            Log.w(TAG, "no preload service registered, preloading is off");
            return;
        }
        Context context = ExcitingVideoPlayerManager.getInstance().getContext();
        File dir = context != null ? ExcitingVideoPlayerManager.getInstance().getCacheDir() : null;
        preloader = ((PreloadServiceFactory) factory).create(0, new EnginePreloaderConfig(dir, 2));
        callbacks.add(PreloaderFactoryKt.create(null));
    }

    /** Another listener of load start and end (e.g. an idle preloader with its own task list). */
    public void addPreloadCallback(PreloadCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** False when preloading is off, the media has no url, it is cached already or loading. */
    @Override
    public boolean preload(PlayerMedia media, long size, PreloadType type) {
        VideoPreloader p = preloader;
        return p != null && p.preload(media, size, type, dispatcher);
    }

    @Override
    public void cancel(PlayerMedia media) {
        VideoPreloader p = preloader;
        if (p != null) {
            p.cancel(media);
        }
    }

    @Override
    public boolean isCached(PlayerMedia media) {
        return getMediaCacheSize(media) > 0;
    }

    @Override
    public long getMediaCacheSize(PlayerMedia media) {
        VideoPreloader p = preloader;
        return p == null ? 0 : p.getCacheSize(media);
    }

    @Override
    public long getLoadedStart(String urlKey) {
        VideoPreloader p = preloader;
        return p == null || urlKey == null ? 0 : p.getCacheSize(urlKey);
    }

    @Override
    public long getLoadedEnd(String urlKey) {
        VideoPreloader p = preloader;
        return p == null || urlKey == null ? 0 : p.getTotalSize(urlKey);
    }
}
