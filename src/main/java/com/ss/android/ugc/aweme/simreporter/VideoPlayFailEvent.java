/*
 * Most of the failure's values are strings, error codes included, so a numeric code must be turned
 * into text before it is set. The name is fixed, and each setter stores its value under the key
 * shown.
 */
package com.ss.android.ugc.aweme.simreporter;


/** The "video_play_fail" event of a video play; see VideoEventReporter for what each value is. */
public class VideoPlayFailEvent extends VideoEvent {
    VideoPlayFailEvent(Builder builder) {
        super("video_play_fail", builder.values);
    }

    public static class Builder extends VideoEvent.Builder<Builder, VideoPlayFailEvent> {
        /**
         * A String here, while ParamsProvider.getPlayFailParams receives the code as an int, so
         * the caller converts it.
         */
        public Builder errorCode(String value) { return put("error_code", value); }
        public Builder subErrorCode(String value) { return put("sub_error_code", value); }
        public Builder errorExtra(String value) { return put("error_extra", value); }
        public Builder tag(String value) { return put("tag", value); }
        public Builder currentTag(String value) { return put("current_tag", value); }
        /**
         * The key is byte_vc_1 as written, with an underscore before the digit.
         */
        public Builder byteVc1(String value) { return put("byte_vc_1", value); }
        /**
         * A String here, while PlayRequestCache passes isDash as a boolean.
         */
        public Builder isDash(String value) { return put("is_dash", value); }
        public Builder preloadType(int value) { return put("preload_type", value); }
        public Builder preloadSize(long value) { return put("preload_size", value); }
        public Builder mode(String value) { return put("mode", value); }
        /**
         * duration is a long here and a float in the first-frame event.
         */
        public Builder duration(long value) { return put("duration", value); }
        public Builder url(String value) { return put("url", value); }
        public Builder playerInfo(String value) { return put("player_info", value); }
        public Builder startTime(String value) { return put("start_time", value); }

        @Override
        public VideoPlayFailEvent build() { return new VideoPlayFailEvent(this); }
    }
}
