/*
 * Extracts a VideoModel from an engine source. It returns null for a null source or for a source
 * whose data is anything else, so callers need no cast.
 */
package com.ss.android.ugc.aweme.player.sdk.engine;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.ttvideoengine.model.VideoModel;

/**
 * The video model an engine source plays, or null for a source without one.
 */
public final class VideoModelConverter {
    private VideoModelConverter() {
    }

    public static VideoModel toVideoModel(SdkPlayerSource source) {
        Object data = source != null ? source.getDataSource() : null;
        return data instanceof VideoModel ? (VideoModel) data : null;
    }
}
