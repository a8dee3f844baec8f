/*
 * Wraps a VideoModel as an SdkPlayerSource; getVideoModel casts the stored data back, and the cast
 * holds for data set by this constructor.
 */
package com.ss.android.ugc.aweme.player.sdk.engine;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.ttvideoengine.model.VideoModel;

/**
 * An engine source holding a parsed video model.
 */
public class VideoModelWrapper extends SdkPlayerSource {
    public VideoModelWrapper(VideoModel videoModel) {
        super(videoModel);
    }

    public VideoModel getVideoModel() {
        return (VideoModel) getDataSource();
    }
}
