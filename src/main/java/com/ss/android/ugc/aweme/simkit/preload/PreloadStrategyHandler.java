/*
 * Triggers preloading of playlist items around the playing video. Scene lists and play-request
 * changes feed a PlayRequestManager. Download progress from the shared PreloadManager and
 * drop-flag events from the PlayRequestCache start a preload run when their key matches the
 * current request. Progress events use only the configs whose capacity percentage has been
 * reached, while drop events use every config. Each config selects neighbouring requests and
 * preloads their media with that config's buffer size. It may first ask the player to prepare the
 * next item.
 */
package com.ss.android.ugc.aweme.simkit.preload;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.simkit.SimKit;
import com.ss.android.ugc.aweme.simkit.SimKitLogger;
import com.ss.android.ugc.aweme.simkit.helper.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayRequestCache;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2;
import com.ss.android.ugc.aweme.video.preload.DownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.PreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.SourceFactory;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

import java.util.ArrayList;
import java.util.List;

public class PreloadStrategyHandler {
    private final PlayRequestManager requestManager = new PlayRequestManager();

    private SimPlayer player;
    private PreloadConfigProvider strategy = null;
    private PlayRequestCache playRequestCache;
    /**
     * Read once; when false, onPlayRequestChanged, onScenePlayRequests and the progress listener
     * return early.
     */
    private final boolean preloadEnabled;

    public PreloadStrategyHandler() {
        strategy = SimKit.getInstance().getSettings().getPreloadSettings().getConfigProvider();
        preloadEnabled = SimKit.getInstance().getSettings().getPreloadSettings().isPreloadEnabled();
        SimKitLogger.log(TAG, "preload enable:" + preloadEnabled);
    }

    public void setPlayer(SimPlayer player) {
        this.player = player;
    }

    public void setPlayRequestCache(PlayRequestCache playRequestCache) {
        this.playRequestCache = playRequestCache;
    }

    /**
     * Registered by onPlayRequestChanged; on a matching key it runs every configured strategy
     * regardless of download progress.
     */
    private final PlayerEventListener preloadListener = new PlayerEventListener() {
        @Override
        public void onEventDropWithFlag(String s, boolean isDash) {
            SimKitLogger.log(TAG, String.format("onCompleteLoaded: sourceid:%s, isDash:%s", s, isDash));

        if (!requestManager.matchesCurrent(s)) {
            return;
        }
            SimKitLogger.log(TAG, "onCompleteLoaded trigger preload, key:" + s);
            final List<PreloadConfigProvider.PreloadConfig> preloadItems = getPreloadStrategyItems();
            if (preloadItems == null || preloadItems.isEmpty()) {
                return;
            }
            preloadItems(preloadItems);
        }
    };

    private final DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        @Override
        public void onDownloadProgress(String key, long totalBytes, long downloadedBytes) {
            if (!preloadEnabled) {
                SimKitLogger.log(TAG, "onDownloadProgress: not enable preload，return. key:" + key);
                return;
            }
            // These two values are only logged.
            long cacheSize = preloader.getLoadedStart(key);
            long totalSize = preloader.getLoadedEnd(key);
            SimKitLogger.log(TAG, String.format("onDownloadProgress：key: %s, totalBytes:%s, downloadedBytes:%s, cacheSize:%s, totalSize:%s", key, totalBytes, downloadedBytes, cacheSize, totalSize));

            // Progress for media other than the current request is ignored.
            if (!requestManager.matchesCurrent(key)) {
                return;
            }
            SimKitLogger.log(TAG, "trigger preload, key:" + key);
            triggerPreload(totalBytes, downloadedBytes);
        }
    };

    private void triggerPreload(long totalBytes, long downloadedBytes) {
        final List<PreloadConfigProvider.PreloadConfig> preloadConfigs = filterPreloadItems(totalBytes, downloadedBytes);
        if (preloadConfigs.isEmpty()) {
            return;
        }
        preloadItems(preloadConfigs);
    }

    private void preloadItems(List<PreloadConfigProvider.PreloadConfig> preloadConfigs) {
        for (PreloadConfigProvider.PreloadConfig config : preloadConfigs) {
            // Configs with concurrency of zero or less, or a negative delay, select nothing and
            // are skipped.
            if (config.getConcurrency() <= 0 || config.getDelay() < 0) {
                continue;
            }
            final List<VideoModel2> requests = requestManager.findPreloadItems(config.getConcurrency(), config.getDelay());
            SimKitLogger.log(TAG, "start preload aweme list, size : " + requests.size());
            // Runs before the preloads below and considers only the first selected request.
            if (SimKit.getInstance().getSettings().getPlayerSettings().isPrepareNextEnabled()) {
                prepareNext(requests);
            }
            for (VideoModel2 request : requests) {
                final PlayerMedia playerMedia = SourceFactory.createMedia(SimHelper.buildRequest(request));
                // Requests whose media has no URLs cannot be fetched and are skipped.
                if (playerMedia == null || playerMedia.getUrlList() == null || playerMedia.getUrlList().size() == 0) {
                    continue;
                }
        final int preloadSize = config.getBufferSize();
                SimKitLogger.log(TAG, String.format("start preload --> URI:%s, url:%s", playerMedia.getUri(), playerMedia.getUrlList().get(0)));
                SimKitLogger.log("wbp_preload_all_path", String.format("trigger preload: URI:%s, url:%s", playerMedia.getUri(), playerMedia.getUrlList().get(0)));
                // A request selected by several configs is passed to preload once per config.
                preloader.preload(playerMedia, preloadSize, PreloadType.Normal);
            }
        }
    }

    /**
     * Hands the first request to the player only when more than 200 KiB (204800 bytes) of its
     * media is already cached; setPlayer must have been called first.
     */
    private void prepareNext(List<VideoModel2> requests) {
        if (requests == null || requests.size() == 0) {
            return;
        }
        VideoModel2 request = requests.get(0);
        PlayerMedia playerMedia = SourceFactory.createMedia(SimHelper.buildRequest(request));
        if (playerMedia == null) {
            return;
        }
        long cachedSize = PreloadManager.getInstance().getMediaCacheSize(playerMedia);
        if (cachedSize > 200 * 1024) {
            SimKitLogger.log(TAG, "prepareNext, key:" + request.getTitle());
            player.prepareNext(SimHelper.buildMedia(request));
        }
    }

    private final PreloadManager preloader = PreloadManager.getInstance();

    /**
     * Returns a new list holding the provider's configs, empty when there is no provider or it has
     * none.
     */
    @NonNull
    private List<PreloadConfigProvider.PreloadConfig> getPreloadStrategyItems() {
        List<PreloadConfigProvider.PreloadConfig> itemList = new ArrayList<>();
        if (strategy == null) {
            return itemList;
        }
        List<PreloadConfigProvider.PreloadConfig> apiList = strategy.getConfigs();
        if (apiList != null && apiList.size() > 0) {
            itemList.addAll(apiList);
        }
        return itemList;
    }

    /**
     * Keeps configs whose capacity, read as a percent, is at or below progress. For 300 of 1000
     * bytes the left side is 30000: capacity 30 gives 30000 and is kept, capacity 50 gives 50000
     * and is skipped. Multiplying avoids integer division. With totalBytes 0 every config is kept.
     */
    @NonNull
    private List<PreloadConfigProvider.PreloadConfig> filterPreloadItems(final long totalBytes, final long downloadedBytes) {
        final List<PreloadConfigProvider.PreloadConfig> allPreloadItems = getPreloadStrategyItems();
        final List<PreloadConfigProvider.PreloadConfig> result = new ArrayList<>();
        for (PreloadConfigProvider.PreloadConfig item : allPreloadItems) {
            // currentProgress < waterMark
            if (100L * downloadedBytes < item.getCapacity() * totalBytes) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    private static final String TAG = "<SimKitImpl><PreloadStrategyHandler>";

    /**
     * setPlayRequestCache must be called before this, because the listener is added to that cache
     * on every change.
     */
    public void onPlayRequestChanged(VideoModel2 model) {
        if (!preloadEnabled) {
            return;
        }
        requestManager.setCurrentRequest(model);

        playRequestCache.addListener(preloadListener);
    }

    /**
     * An empty or null list leaves the previous scene state in place.
     */
    public void onScenePlayRequests(String scene, List<VideoModel2> models) {
        if (!preloadEnabled) {
            return;
        }
        if (models == null || models.size() == 0) {
            return;
        }
        requestManager.setScenePlayRequests(scene, models);

        // Progress callbacks can arrive only after at least one scene list has been set.
        preloader.setDownloadProgressListener(downloadProgressListener);
    }
}
