/*
 * Holds the cache folder and the number of loads allowed at once; both are set once in the
 * constructor and returned unchanged by the two getters.
 */
package com.ss.android.ugc.aweme.video.preload.model;

import java.io.File;

/**
 * Where the media loader keeps its cache and how many loads run at once.
 */
public class EnginePreloaderConfig {
    private final File cacheDir;
    private final int concurrency;

    public EnginePreloaderConfig(File cacheDir, int concurrency) {
        this.cacheDir = cacheDir;
        this.concurrency = concurrency;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public int getConcurrency() {
        return concurrency;
    }
}
