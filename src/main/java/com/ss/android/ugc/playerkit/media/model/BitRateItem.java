/*
 * A mutable bitrate entry that doubles as a gear for the bitrate selector. The setters fill it,
 * and the BitrateConfig overrides read the same fields, so getBitRate mirrors getBitrate and
 * getQualityType returns the resolution field. The entry link gives the gear its cache key. A Gson
 * exclusion strategy drops that link when a list of these is serialized.
 */
package com.ss.android.ugc.playerkit.media.model;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * One bitrate of a video: its rate, codec, quality type, resolution class (0 h264, 1 bytevc1) and
 * the entry that plays it.
 */
public class BitRateItem implements BitrateConfig {
    private int bitrate;
    private String codec;
    private int codecType;
    private int resolution;
    private PlayerMedia entry;

    /** Leaves the entry out when a bitrate list is written as JSON: it points back at the media. */
    public static class SerializationExclusion implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Matches only the field named entry declared on this class, so a field of the same
            // name on another class is still written.
            return f.getDeclaringClass() == BitRateItem.class && "entry".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public PlayerMedia getEntry() {
        return entry;
    }

    public void setEntry(PlayerMedia entry) {
        this.entry = entry;
    }

    // As a gear of the bitrate selection.

    @Override
    public int getBitRate() {
        return bitrate;
    }

    /** The rendition's cache key: its entry's file id, else the entry's key. */
    @Override
    public String getUrlKey() {
        // No entry means no key: null is returned rather than a key from any other source.
        if (entry == null) {
            return null;
        }
        return entry.getFileId() != null ? entry.getFileId() : entry.getKey();
    }

    /** A gear is named by its codec and bitrate, e.g. "h264_1200000". */
    @Override
    public String getGearName() {
        // A null codec is named h264; codec bytevc1 at bitrate 800000 gives bytevc1_800000.
        return (codec != null ? codec : "h264") + "_" + bitrate;
    }

    @Override
    public int getQualityType() {
        return resolution;
    }

    @Override
    public boolean isBytevc1() {
        // Only codec type 1 counts; 0 and any other value read as not bytevc1.
        return codecType == 1;
    }

    @Override
    public String toString() {
        // Calls getUrlKey, so an item without an entry prints null for its key.
        return "BitRateItem{" + bitrate + ", " + getUrlKey() + "}";
    }
}
