/*
 * PreloadManager.init looks this factory up once and calls create with type 0 and a config that
 * carries the cache dir.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;

/**
 * Registered under "sim_preload_service_media_loader"; PreloadManager builds its preloader with it.
 */
public interface PreloadServiceFactory {
    VideoPreloader create(int type, EnginePreloaderConfig config);
}
