/*
 * Collects the values of a video_stop event through a chained builder and turns them into a
 * VideoEvent of that name. Each setter stores one value under its fixed key and returns the
 * Builder that put gives back, so calls chain. build() then hands the builder's values to the
 * event's constructor.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.List;
import java.util.Map;

/** The "video_stop" event of a video play; see VideoEventReporter for what each value is. */
public class VideoStopEvent extends VideoEvent {
    /**
     * Package-private, so outside this package a stop event comes only from Builder.build().
     */
    VideoStopEvent(Builder builder) {
        super("video_stop", builder.values);
    }

    /**
     * The type arguments make each inherited put return this Builder, so the stop-specific setters
     * stay reachable along the chain.
     */
    public static class Builder extends VideoEvent.Builder<Builder, VideoStopEvent> {
        public Builder firstFrameRendered(int value) { return put("first_frame_rendered", value); }
        public Builder preloadType(int value) { return put("preload_type", value); }
        public Builder loop(int value) { return put("loop", value); }
        public Builder stagnationCount(int value) { return put("stagnation_count", value); }
        public Builder preloaderType(int value) { return put("preloader_type", value); }
        public Builder playInfo(Map<String, Object> value) { return put("play_info", value); }
        public Builder qualityInfos(List<com.ss.android.ugc.playerkit.core.QualityInfo> value) { return put("quality_infos", value); }
        public Builder startTime(String value) { return put("start_time", value); }
        public Builder loadInfos(List<com.ss.android.ugc.playerkit.core.LoadInfo> value) { return put("load_infos", value); }

        @Override
        public VideoStopEvent build() { return new VideoStopEvent(this); }
    }
}
