/*
 * Holds one feed item as Gson deserializes it, each @SerializedName giving the JSON key. Gson and
 * Java serialization both skip transient fields, so requestId and awemePosition have to be set
 * again on a copy or a restored item. The author-id getters read the nested author when the flat
 * id is missing, and getStatistics creates an empty object on first access, so counts can be read
 * without null checks.
 */
package com.bytedance.ultraman.basemodel;

import com.bytedance.mivezo.basemodel.AwemeStatistics;
import com.bytedance.mivezo.basemodel.TeenAlbumInfo;
import com.bytedance.mivezo.basemodel.VideoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item (a short video) of a feed, an album, a search result or a profile list, as the server
 * sends it. requestId and awemePosition are set on the client, never read from JSON. The author's
 * ids fall back to the author object, and statistics is never null once read.
 */
public class Aweme implements Serializable {

    @SerializedName("aweme_id")
    public String aid;
    @SerializedName("desc")
    public String desc;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("aweme_type")
    public int awemeType;
    @SerializedName("author")
    public User author;
    /**
     * Private so reads go through getAuthorUid and its fallback.
     */
    @SerializedName("author_user_id")
    private String authorUid;
    @SerializedName("sec_author_user_id")
    private String secAuthorUid;
    @SerializedName("video")
    public VideoModel video;
    /**
     * Private so readers get getStatistics and its lazy default; after setStatistics(null), the
     * next read creates a fresh empty object.
     */
    @SerializedName("statistics")
    private AwemeStatistics statistics;
    @SerializedName("status")
    public AwemeStatus status;
    /** 1: the signed-in user likes this item. */
    @SerializedName("user_digg")
    public int userDigg;
    @SerializedName("teen_album_info")
    public TeenAlbumInfo teenAlbumInfo;
    /** 1: the item is cleared for the children's app. */
    @SerializedName("is_teen_video")
    public int teenVideo;
    @SerializedName("video_control")
    public com.ss.android.ugc.aweme.feed.model.VideoControl videoControl;
    @SerializedName("ocr_location")
    public String ocrLocation;
    /** 6: taken down; takeDownDesc then says why. */
    @SerializedName("take_down_reason")
    public int takeDownReason;
    @SerializedName("take_down_desc")
    public String takeDownDesc;
    /** The anchor (a link card under the item) the item carries, if any. */
    @SerializedName("anchor_info")
    public com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct anchorInfo;

    /**
     * Because it is transient, Gson and Java serialization both skip it, so a copied or restored
     * item loses it.
     */
    public transient String requestId;
    public transient int awemePosition;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDesc() {
        return desc;
    }

    public User getAuthor() {
        return author;
    }

    /** The author's uid, from author_user_id or else from the author object. */
    public String getAuthorUid() {
        // Only a null authorUid falls back to the author; an empty string from JSON is returned as
        // it is.
        if (authorUid == null && author != null) {
            return author.uid;
        }
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    /**
     * Same fallback as getAuthorUid but to author.secUid; with both missing the result is null.
     */
    public String getSecAuthorUid() {
        if (secAuthorUid == null && author != null) {
            return author.secUid;
        }
        return secAuthorUid;
    }

    public VideoModel getVideo() {
        return video;
    }

    public AwemeStatistics getStatistics() {
        // Stored once it is created, so later calls and in-place changes such as like counts all
        // hit the same instance.
        if (statistics == null) {
            statistics = new AwemeStatistics();
        }
        return statistics;
    }

    public AwemeStatus getStatus() {
        return status;
    }

    public void setStatistics(AwemeStatistics statistics) {
        this.statistics = statistics;
    }

    public TeenAlbumInfo getTeenAlbumInfo() {
        return teenAlbumInfo;
    }

    public int getTeenVideo() {
        return teenVideo;
    }

    public boolean isTeenVideo() {
        // Only exactly 1 counts; 0 or any other value gives false.
        return teenVideo == 1;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
