package com.ss.android.ugc.playerkit.media.model;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * One bitrate of a video: its rate, codec, quality type, resolution class (0 h264, 1 bytevc1) and
 * the entry that plays it.
 */
public class BitRateItem {
    private int bitrate;
    private String codec;
    private int codecType;
    private int resolution;
    private PlayerMedia entry;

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
}
