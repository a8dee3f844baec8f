/*
 * Gson fills the fields from the server's JSON keys, and the getters hand them out as they are,
 * except getPlayAddrH264, which falls back to the plain address. aid and coverSize are transient
 * and set only through their setters. Addresses come as PlayAddr, which carries the ByteVC1 flag
 * and extra playback fields, or as plain UrlModel for covers and downloads.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * The video of an item: its addresses per encoding and bit rate, covers, size and duration (ms).
 * Read from JSON by the SerializedName keys.
 */
public class VideoModel implements Serializable {

    @SerializedName("vid")
    public String videoId;
    @SerializedName("play_addr")
    public PlayAddr playAddr;
    /**
     * The H.265 address, returned by getPlayAddrH265 with no fallback.
     */
    @SerializedName("play_addr_265")
    public PlayAddr playAddr265;
    /**
     * Package-private; outside code reads it through getPlayAddrH264.
     */
    @SerializedName("play_addr_h264")
    PlayAddr playAddrH264;
    @SerializedName("cover")
    public UrlModel cover;
    @SerializedName("dynamic_cover")
    public UrlModel dynamicCover;
    @SerializedName("origin_cover")
    public UrlModel originCover;
    @SerializedName("blur_cover")
    public UrlModel blurCover;
    @SerializedName("height")
    public int height;
    @SerializedName("width")
    public int width;
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("duration")
    public int duration;
    @SerializedName("download_addr")
    public UrlModel downloadAddr;
    @SerializedName("has_watermark")
    public boolean hasWatermark;
    @SerializedName("play_addr_lowbr")
    public UrlModel playAddrLowbr;
    @SerializedName("bit_rate")
    public List<BitRate> bitRate;
    @SerializedName("new_download_addr")
    public UrlModel newDownloadAddr;
    @SerializedName("download_suffix_logo_addr")
    public UrlModel downloadSuffixLogoAddr;
    @SerializedName("has_download_suffix_logo_addr")
    public boolean hasDownloadSuffixLogoAddr;
    /**
     * is_h265 and is_bytevc1 arrive as ints here, while PlayAddr reads is_bytevc1 as a boolean.
     */
    @SerializedName("is_h265")
    public int isH265;
    @SerializedName("ui_alike_download_addr")
    public UrlModel uiAlikeDownloadAddr;
    @SerializedName("caption_download_addr")
    public UrlModel captionDownloadAddr;
    @SerializedName("cdn_url_expired")
    public long cdnUrlExpired;
    @SerializedName("is_long_video")
    public int isLongVideo;
    /**
     * video_model is kept as a raw string; nothing here parses it.
     */
    @SerializedName("video_model")
    public String videoModel;
    @SerializedName("need_set_token")
    public boolean needSetToken;
    @SerializedName("misc_download_addrs")
    public String miscDownloadAddrs;
    @SerializedName("token_auth")
    public PlayTokenAuth tokenAuth;
    @SerializedName("play_addr_bytevc1")
    public UrlModel playAddrBytevc1;
    @SerializedName("is_bytevc1")
    public int isBytevc1;
    /**
     * Thumbnail sheets kept as raw JsonObjects and not parsed into BigThumbV2 here; getVideoThumbs
     * returns this list.
     */
    @SerializedName("big_thumbs")
    public List<JsonObject> bigThumbs;
    @SerializedName("meta")
    public String meta;
    @SerializedName("track_id")
    public String trackId;
    @SerializedName("segment_count")
    public int segmentCount;
    /**
     * tag holds one VideoTag and tags holds a list; the two are read independently.
     */
    @SerializedName("tag")
    public VideoTag tag;
    @SerializedName("tags")
    public List<VideoTag> tags;

    /** Not from the server: the item this video belongs to. */
    public transient String aid;

    public String getVideoId() {
        return videoId;
    }

    public PlayAddr getPlayAddr() {
        return playAddr;
    }

    /** The H.264 address; the plain play address when the answer names none apart. */
    public PlayAddr getPlayAddrH264() {
        // Example: JSON without play_addr_h264 returns play_addr here, and with both absent the
        // result is null.
        return playAddrH264 != null ? playAddrH264 : playAddr;
    }

    public PlayAddr getPlayAddrH265() {
        return playAddr265;
    }

    public List<BitRate> getBitRates() {
        return bitRate;
    }

    public PlayTokenAuth getPlayTokenAuth() {
        return tokenAuth;
    }

    public List<JsonObject> getVideoThumbs() {
        return bigThumbs;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public UrlModel getCover() {
        return cover;
    }

    /**
     * Reads the same field as getCover, so setCoverUrl changes what both return.
     */
    public UrlModel getCoverUrl() {
        return cover;
    }

    public void setCoverUrl(UrlModel cover) {
        this.cover = cover;
    }

    /** The size the cover was last requested at (not sent by the server). */
    public transient int[] coverSize;

    /**
     * Stores the array itself, so later writes to it by the caller show here.
     */
    public void setCoverSize(int[] coverSize) {
        this.coverSize = coverSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * duration arrives as an int; PlayAddr keeps its own double duration.
     */
    public int getDuration() {
        return duration;
    }

    public VideoTag getTag() {
        return tag;
    }

    public List<VideoTag> getTags() {
        return tags;
    }

    /**
     * aid is transient, so neither Gson nor Java serialization restores it; it stays null until
     * set here.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }
}
