/*
 * Adds the is_bytevc1 flag to UrlModel's urls. The other fields are transient, so Gson with
 * default settings and Java serialization both skip them, and only the setters fill them.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

/**
 * A play address: the urls of one encoding of a video, marked whether that encoding is
 * ByteVC1 (H.265). The video that owns it hands it its bit rates, duration, url expiry, ratio
 * and aspect ratio (feed.model.Video's syncPlayAddrs), so the player reads them from here.
 */
public class PlayAddr extends UrlModel {

    /**
     * Read from JSON as a boolean, while VideoModel and BitRate keep the same key as an int.
     */
    @SerializedName("is_bytevc1")
    public boolean isBytevc1;

    /**
     * Set through setBitRate; the list is stored as given, not copied.
     */
    private transient List<BitRate> bitRate;
    private transient double duration;
    /**
     * A long, matching VideoModel.cdnUrlExpired.
     */
    private transient long cdnUrlExpired;
    private transient String ratio;
    private transient float aspectRatio;

    public boolean isBytevc1() {
        return isBytevc1;
    }

    /**
     * setBytevc1 and isBytevc1 both work on the public field, which callers may also set directly.
     */
    public void setBytevc1(boolean bytevc1) {
        isBytevc1 = bytevc1;
    }

    public List<BitRate> getBitRate() {
        return bitRate;
    }

    public void setBitRate(List<BitRate> bitRate) {
        this.bitRate = bitRate;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getCdnUrlExpired() {
        return cdnUrlExpired;
    }

    public void setCdnUrlExpired(long cdnUrlExpired) {
        this.cdnUrlExpired = cdnUrlExpired;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /** Width over height of the video; 0 while unknown. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
