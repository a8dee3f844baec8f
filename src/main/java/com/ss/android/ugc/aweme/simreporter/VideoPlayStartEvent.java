/*
 * Builds the start event from the values a caller sets. Each setter stores its value under the key
 * shown, and a key that is never set is absent from the params.
 */
package com.ss.android.ugc.aweme.simreporter;


/** The "video_play_start" event of a video play; see VideoEventReporter for what each value is. */
public class VideoPlayStartEvent extends VideoEvent {
    VideoPlayStartEvent(Builder builder) {
        super("video_play_start", builder.values);
    }

    public static class Builder extends VideoEvent.Builder<Builder, VideoPlayStartEvent> {
        public Builder tag(String value) { return put("tag", value); }
        public Builder appId(String value) { return put("app_id", value); }
        public Builder appVersion(String value) { return put("app_version", value); }
        public Builder startTime(String value) { return put("start_time", value); }
        public Builder playerType(int value) { return put("player_type", value); }
        /**
         * startFromMiddle, startPosition and videoDuration all take ints, so the caller must
         * narrow wider values before setting them.
         */
        public Builder startFromMiddle(int value) { return put("start_from_middle", value); }
        public Builder startPosition(int value) { return put("start_position", value); }
        public Builder videoDuration(int value) { return put("video_duration", value); }
        public Builder networkType(String value) { return put("network_type", value); }

        @Override
        public VideoPlayStartEvent build() { return new VideoPlayStartEvent(this); }
    }
}
