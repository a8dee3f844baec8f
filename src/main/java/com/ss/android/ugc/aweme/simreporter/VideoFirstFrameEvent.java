/*
 * Collects the first-frame values under their own keys. The name is fixed, and only the keys a
 * caller set appear in the params.
 */
package com.ss.android.ugc.aweme.simreporter;


/** The "video_first_frame" event of a video play; see VideoEventReporter for what each value is. */
public class VideoFirstFrameEvent extends VideoEvent {
    VideoFirstFrameEvent(Builder builder) {
        super("video_first_frame", builder.values);
    }

    public static class Builder extends VideoEvent.Builder<Builder, VideoFirstFrameEvent> {
        /**
         * Setters may be called in any order, but the params keep the order in which each key was
         * first set.
         */
        public Builder tag(String value) { return put("tag", value); }
        public Builder preloadSize(long value) { return put("preload_size", value); }
        public Builder bitRate(int value) { return put("bit_rate", value); }
        public Builder qualityType(int value) { return put("quality_type", value); }
        /**
         * The bitrate list is a single String, so the caller must join a list before setting it.
         */
        public Builder bitRateList(String value) { return put("bit_rate_list", value); }
        public Builder duration(float value) { return put("duration", value); }
        public Builder playBitrate(int value) { return put("play_bitrate", value); }
        public Builder softDecode(int value) { return put("soft_decode", value); }
        public Builder playerType(int value) { return put("player_type", value); }
        public Builder calcBitrate(int value) { return put("calc_bitrate", value); }
        public Builder decoderType(int value) { return put("decoder_type", value); }
        public Builder decoderName(String value) { return put("decoder_name", value); }
        public Builder videoWidth(int value) { return put("video_width", value); }
        /**
         * Takes a primitive int, so the caller must handle a null status, as PlayStatusHolder
         * returns before any play, before calling.
         */
        public Builder playStatus(int value) { return put("play_status", value); }
        public Builder networkType(String value) { return put("network_type", value); }
        /**
         * Takes an int, so the caller must narrow a longer cost.
         */
        public Builder firstFrameTime(int value) { return put("first_frame_time", value); }
        public Builder preloadSpeed(int value) { return put("preload_speed", value); }
        public Builder bufferSize(int value) { return put("buffer_size", value); }
        public Builder decodeFallback(int value) { return put("decode_fallback", value); }
        public Builder renderType(int value) { return put("render_type", value); }
        public Builder hevcEnabled(int value) { return put("hevc_enabled", value); }
        public Builder hardwareDecode(int value) { return put("hardware_decode", value); }
        /**
         * mode is an int here and in the buffering event, but a String in the play-fail event, so
         * the same key carries different types across events.
         */
        public Builder mode(int value) { return put("mode", value); }
        public Builder startTime(String value) { return put("start_time", value); }
        public Builder loop(int value) { return put("loop", value); }
        public Builder format(String value) { return put("format", value); }

        @Override
        public VideoFirstFrameEvent build() { return new VideoFirstFrameEvent(this); }
    }
}
