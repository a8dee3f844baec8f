package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider;

/**
 * What the kit's preload strategy asks of the preload set-up: whether preloading is on, and the
 * list of preload configs (how many next items, how far ahead, how many bytes).
 */
public interface PreloadDelegate {
    boolean isPreloadEnabled();

    PreloadConfigProvider getConfigProvider();
}
