/*
 * Adapts the engine's AVMDLDataLoader to VideoPreloader. Each preload passes the media's key and
 * url list to preloadResource. The completion lambda turns the loader's success and cancelled
 * flags into a PreloadResult for the callback. Size queries go straight to the loader by cache key
 * and return 0 for a null key.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.util.Log;

import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.speed.SpeedManager;
import com.ss.mediakit.medialoader.AVMDLDataLoader;

import java.io.File;

/**
 * The preloader over the engine's media data loader: loads the first bytes of a media into the
 * cache (a media cached that far already ends at once, without a download), tells the callback when
 * it starts and how it ended, and hands each finished download to the speed monitor as a sample.
 */
public class MediaLoader implements VideoPreloader {

    private final AVMDLDataLoader loader;

    public MediaLoader(EnginePreloaderConfig config) {
        // Without a config or a cache dir, the cache goes under java.io.tmpdir/video_preload.
        // Without a config, the loader gets 2 as its concurrency.
        File dir = config != null && config.getCacheDir() != null
                ? config.getCacheDir() : new File(System.getProperty("java.io.tmpdir"), "video_preload");
        loader = new AVMDLDataLoader(dir, config != null ? config.getConcurrency() : 2);
    }

    @Override
    public boolean preload(final PlayerMedia media, long size, PreloadType type, final PreloadCallback callback) {
        // A media with an empty url list is refused before any callback, so no onPreloadStart is
        // sent for it.
        if (media == null || media.getUrlList().isEmpty()) {
            return false;
        }
        // The start is reported before the loader is asked, so the session exists before the end
        // callback can arrive.
        callback.onPreloadStart(media);
        boolean started = loader.preloadResource(media.getKey(), media.getUrlList(), size,
                (key, success, cancelled, bytes, downloaded, costMs) -> {
                    if (success && downloaded > 0 && costMs > 0) {
                        // The sample is in bits per second: 500,000 bytes in 400 ms gives 500,000
                        // × 8 × 1,000 / 400 = 10,000,000. Only successful loads with bytes and
                        // elapsed time are sampled.
                        SpeedManager.getInstance().addRecord(downloaded * 8d * 1000d / costMs, (double) downloaded, costMs);
                    }
                    Log.i(TAG, "MediaLoader: " + key + " " + bytes + " bytes in " + costMs + " ms");
                    // success wins over cancelled when both are set; neither flag set gives
                    // Failed.
                    callback.onPreloadEnd(media, success ? PreloadResult.Success
                            : cancelled ? PreloadResult.Cancel : PreloadResult.Failed);
                });
        if (!started) {
            // A refused start still ends with Cancel, which pairs with the onPreloadStart already
            // sent.
            callback.onPreloadEnd(media, PreloadResult.Cancel);
        }
        return started;
    }

    @Override
    public void cancel(PlayerMedia media) {
        if (media != null) {
            loader.cancel(media.getKey());
        }
    }

    @Override
    public long getCacheSize(PlayerMedia media) {
        return media == null ? 0 : loader.getCacheSize(media.getKey());
    }

    @Override
    public long getCacheSize(String key) {
        return key == null ? 0 : loader.getCacheSize(key);
    }

    @Override
    public long getTotalSize(String key) {
        return key == null ? 0 : loader.getTotalSize(key);
    }

    private static final String TAG = "MediaLoader";
}
