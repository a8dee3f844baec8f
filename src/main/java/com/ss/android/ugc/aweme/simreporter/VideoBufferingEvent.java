/*
 * Fixes the event name and takes every value from the builder. Each setter stores one value under
 * its key, and a later call for the same key replaces the earlier value in its original place. A
 * value never set is absent from the params rather than null, while the boxed setters accept null
 * and store it under the key.
 */
package com.ss.android.ugc.aweme.simreporter;


/** The "video_buffering" event of a video play; see VideoEventReporter for what each value is. */
public class VideoBufferingEvent extends VideoEvent {
    /**
     * Only code in this package can call it; elsewhere an event comes from the builder's build().
     */
    VideoBufferingEvent(Builder builder) {
        super("video_buffering", builder.values);
    }

    public static class Builder extends VideoEvent.Builder<Builder, VideoBufferingEvent> {
        public Builder preloadedRatio(Double value) { return put("preloaded_ratio", value); }
        public Builder downloadedRatio(Double value) { return put("downloaded_ratio", value); }
        public Builder totalSize(Integer value) { return put("total_size", value); }
        public Builder enterBuffering(boolean value) { return put("enter_buffering", value); }
        public Builder startTime(String value) { return put("start_time", value); }
        public Builder bufferingTime(long value) { return put("buffering_time", value); }
        public Builder bufferingReason(int value) { return put("buffering_reason", value); }
        public Builder mode(int value) { return put("mode", value); }
        public Builder playerInfo(String value) { return put("player_info", value); }
        public Builder cached(int value) { return put("cached", value); }

        @Override
        public VideoBufferingEvent build() { return new VideoBufferingEvent(this); }
    }
}
