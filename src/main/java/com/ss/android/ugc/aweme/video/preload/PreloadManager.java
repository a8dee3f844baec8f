/*
 * Wraps the single VideoPreloader made by init and answers every PreloadCache query through it,
 * returning 0, false or -1 while no preloader exists. Each preload hands the preloader one shared
 * dispatcher as its callback. The dispatcher records the session timing, reports progress to the
 * one listener, and then passes each event to the registered callbacks in the order they were
 * added. Before init, or when no factory is registered, preload starts nothing and every size is
 * 0.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadResult;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloaderFactoryKt;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.core.LoadInfo;
import com.ss.android.ugc.playerkit.core.QualityInfo;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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

    /**
     * Set by init and read without locking; each method copies it to a local, so the null check
     * and the call see the same value.
     */
    private volatile VideoPreloader preloader;
    /**
     * Copy-on-write, so callbacks can be added while a loader thread iterates the list. Nothing
     * removes a callback, so the list only grows.
     */
    private final CopyOnWriteArrayList<PreloadCallback> callbacks = new CopyOnWriteArrayList<>();
    private final PreloadCallback dispatcher = new PreloadCallback() {
        @Override
        public void onPreloadStart(PlayerMedia model) {
            // The session start is recorded before any callback runs. A null model still reaches
            // every callback; only the session record is skipped.
            PreloadSessionManager.getInstance().onPreloadStart(model != null ? model.getKey() : null);
            for (PreloadCallback cb : callbacks) {
                cb.onPreloadStart(model);
            }
        }

        @Override
        public void onPreloadEnd(PlayerMedia model, PreloadResult reason) {
            if (model != null) {
                // The byte count given is the media's cache size at the moment of the end, not a
                // count kept for this preload alone.
                PreloadSessionManager.getInstance().onPreloadEnd(model.getKey(), getMediaCacheSize(model));
                DownloadProgressListener listener = progressListener;
                if (listener != null) {
                    // The arguments go in the order key, whole size, cached size; the whole size
                    // is 0 while the loader doesn't know it.
                    listener.onDownloadProgress(model.getKey(), getLoadedEnd(model.getKey()), getMediaCacheSize(model));
                }
            }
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
        // This check runs under the method's lock, so two racing calls build one preloader and add
        // the default callback once.
        if (preloader != null) {
            return;
        }
        Object factory = ServiceManager.get(SERVICE_NAME);
        // A missing or wrong-typed service leaves preloader null. getPreloaderType then stays -1,
        // and a later init call tries again.
        if (!(factory instanceof PreloadServiceFactory)) {
            Log.w(TAG, "no preload service registered, preloading is off");
            return;
        }
        Context context = ExcitingVideoPlayerManager.getInstance().getContext();
        // Without a context the config gets a null cache dir.
        File dir = context != null ? ExcitingVideoPlayerManager.getInstance().getCacheDir() : null;
        // The 0 passed here matches the 0 that getPreloaderType reports for this loader.
        preloader = ((PreloadServiceFactory) factory).create(0, new EnginePreloaderConfig(dir, 2));
        // The default callback from PreloaderFactoryKt.create is added here, so it hears every
        // event before any callback added after init.
        callbacks.add(PreloaderFactoryKt.create(null));
    }

    /** Another listener of load start and end (e.g. an idle preloader with its own task list). */
    public void addPreloadCallback(PreloadCallback callback) {
        // Null is ignored. The same callback added twice is called twice.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** False when preloading is off, the media has no url, it is cached already or loading. */
    @Override
    public boolean preload(PlayerMedia media, long size, PreloadType type) {
        VideoPreloader p = preloader;
        // With no preloader this short-circuits: nothing is started and no callback runs.
        boolean started = p != null && p.preload(media, size, type, dispatcher);
        // The type is kept only for a load that started, and it overwrites any earlier type for
        // the same key. A refused preload leaves the old entry.
        if (started && media.getKey() != null) {
            preloadTypes.put(media.getKey(), type);
        }
        return started;
    }

    private volatile DownloadProgressListener progressListener;

    /** Told how far each preloaded file got when its preload ends; one listener, null for none. */
    public void setDownloadProgressListener(DownloadProgressListener listener) {
        // A new listener replaces the old one. An end that has already read the old listener still
        // reports to it.
        progressListener = listener;
    }

    /** The type of the last preload started for each media key. */
    private final Map<String, PreloadType> preloadTypes = new ConcurrentHashMap<>();

    /** The preloader the app runs, as the reports name it: 0 the media loader, -1 none. */
    public int getPreloaderType() {
        // Depends only on whether init built a preloader; DefaultPreloadProvider treats any value
        // >= 0 as preloading on.
        return preloader != null ? 0 : -1;
    }

    /** The type (its ordinal) the media was last preloaded with; -1 when never. */
    public int getPreloadType(PlayerMedia media) {
        PreloadType type = media != null && media.getKey() != null ? preloadTypes.get(media.getKey()) : null;
        // Example: a media last preloaded as GHousePreloadType gives 1, and Normal gives 0.
        // Entries are never removed, so a later cancel or eviction doesn't reset the value.
        return type != null ? type.ordinal() : -1;
    }

    /** Bytes of the media in the cache. */
    public long getPreloadedSize(PlayerMedia media) {
        // Same value as getMediaCacheSize; no separate count of preloaded bytes is kept.
        return getMediaCacheSize(media);
    }

    /** 2 the whole file is cached, 1 part of it, 0 none. */
    public int getCacheState(PlayerMedia media) {
        long cached = getMediaCacheSize(media);
        long total = media != null ? getLoadedEnd(media.getKey()) : 0;
        // Example: 300 of 1,000 bytes cached gives 1, and 1,000 of 1,000 gives 2. 300 cached with
        // the whole size unknown (0) also gives 1, because without a total a full file can't be
        // told apart from a partial one.
        return cached <= 0 ? 0 : (total > 0 && cached >= total ? 2 : 1);
    }

    /** The cached and whole sizes of the media; null when its whole size is not known. */
    public PreloadCacheInfo getCacheInfo(PlayerMedia media) {
        if (media == null) {
            return null;
        }
        long total = getLoadedEnd(media.getKey());
        // An unknown whole size (0) gives null rather than a record with a 0 total.
        if (total <= 0) {
            return null;
        }
        // The cached size fills both preloadedSize and downloadedSize, since the manager tracks no
        // split between them.
        int cached = (int) getMediaCacheSize(media);
        return new PreloadCacheInfo(cached, cached, (int) total);
    }

    /** The bitrates the media could be played at. */
    public List<QualityInfo> getQualityInfos(PlayerMedia media) {
        List<QualityInfo> infos = new ArrayList<>();
        // A null media or a null bitrate list gives an empty mutable list, never null.
        List<BitRateItem> items = media != null ? media.getBitRates() : null;
        if (items != null) {
            for (BitRateItem item : items) {
                infos.add(new QualityInfo(item.getGearName(), item.getBitRate(), item.getQualityType()));
            }
        }
        return infos;
    }

    /** What the loader holds of the media's file. */
    public List<LoadInfo> getLoadInfos(PlayerMedia media) {
        if (media == null || media.getKey() == null) {
            return Collections.emptyList();
        }
        // One entry per media, keyed by its cache key, holding the cached bytes and the whole size
        // (0 when unknown).
        return Collections.singletonList(new LoadInfo(media.getKey(), getMediaCacheSize(media), getLoadedEnd(media.getKey())));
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
        // Any cached byte counts, so a partly loaded media is cached here; getCacheState tells a
        // partial file from a whole one.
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
        // This uses the key overload, which VideoPreloader defaults to 0, so a preloader that
        // doesn't override it reports nothing here.
        return p == null || urlKey == null ? 0 : p.getCacheSize(urlKey);
    }

    @Override
    public long getLoadedEnd(String urlKey) {
        VideoPreloader p = preloader;
        // Likewise this is 0 from a preloader that doesn't override getTotalSize. In that case
        // getCacheState never reaches 2 and getCacheInfo returns null.
        return p == null || urlKey == null ? 0 : p.getTotalSize(urlKey);
    }
}
