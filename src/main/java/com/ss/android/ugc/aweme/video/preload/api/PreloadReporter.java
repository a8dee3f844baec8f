/*
 * Reporting sink that takes an action name with either video info or a JSON string.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2;

public interface PreloadReporter {
    void reportVideoInfo(String action, VideoInfo2 videoInfo);

    void reportMessage(String action, String json);
}
