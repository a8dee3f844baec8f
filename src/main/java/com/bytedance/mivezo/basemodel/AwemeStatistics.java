/*
 * Holds a video's counters and identifiers under Gson field names, with one shared Wire adapter
 * for the binary form. copy, clone, equals and hashCode all work on the same nine fields: aid,
 * digest and seven counts. As a result, a copy always equals its source and hashes alike. The
 * remaining fields take no part in identity and are not carried into copies.
 */
package com.bytedance.mivezo.basemodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.Objects;

public class AwemeStatistics implements Serializable, Cloneable{
    /**
     * One adapter instance, shared by all callers, for protobuf encoding and decoding of this
     * type.
     */
    public static final ProtoAdapter<AwemeStatistics> ADAPTER = new ProtobufAwemeStatisticsStructV2Adapter();

    @SerializedName("aid")
    String aid;

    @SerializedName("comment_count")
    long commentCount;

    @SerializedName("digg_count")
    long diggCount;

    @SerializedName("digest")
    String digest;

    @SerializedName("exposure_count")
    long exposureCount;

    @SerializedName("download_count")
    long downloadCount;

    @SerializedName("play_count")
    long playCount;

    @SerializedName("share_count")
    long shareCount;

    @SerializedName("collect_count")
    long collectCount = -1;

    @SerializedName("forward_count")
    long forwardCount;

    @SerializedName("lose_count")
    int loseCount;

    @SerializedName("lose_comment_count")
    int loseCommentCount;

    @SerializedName("aweme_id")
    public String awemeId;

    @SerializedName("whatsapp_share_count")
    public Long whatsappShareCount;

    @Override
    public Object clone() throws CloneNotSupportedException{
        return this.copy();
    }


    public long getDiggCount(){
        return diggCount;
    }

    public void setDiggCount(long diggCount){
        this.diggCount = diggCount;
    }

    /**
     * Lists aid and seven counts; digest and the other fields are left out.
     */
    public String toString(){
        return "AwemeStatistics{" +
                "aid='" + aid + '\'' +
                ", commentCount=" + commentCount +
                ", diggCount=" + diggCount +
                ", playCount=" + playCount +
                ", shareCount=" + shareCount +
                ", collectCount" + collectCount +
                ", forwardCount=" + forwardCount +
                ", downloadCount=" + downloadCount +
                '}';
    }


    public AwemeStatistics copy(){
        // Starts from a fresh instance, so any field not assigned below keeps its constructor
        // default: 0 for the other counts and null for awemeId and whatsappShareCount.
        AwemeStatistics awemeStatistics = new AwemeStatistics();
        awemeStatistics.aid = this.aid;
        awemeStatistics.commentCount = this.commentCount;
        awemeStatistics.diggCount = this.diggCount;
        awemeStatistics.playCount = this.playCount;
        awemeStatistics.shareCount = this.shareCount;
        awemeStatistics.collectCount = this.collectCount;
        awemeStatistics.forwardCount = this.forwardCount;
        awemeStatistics.downloadCount = this.downloadCount;
        awemeStatistics.digest = this.digest;
        return awemeStatistics;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // instanceof also accepts subclasses. The digest and aid comparisons are null-safe, so two
        // nulls match.
        if (o instanceof AwemeStatistics) {
            AwemeStatistics awemeStatistics = (AwemeStatistics) o;
            if(this.commentCount != awemeStatistics.commentCount) return false;
            if(this.diggCount != awemeStatistics.diggCount) return false;
            if(this.playCount != awemeStatistics.playCount) return false;
            if(this.collectCount != awemeStatistics.collectCount) return false;
            if(this.shareCount != awemeStatistics.shareCount) return false;
            if(this.forwardCount != awemeStatistics.forwardCount) return false;
            if(this.downloadCount != awemeStatistics.downloadCount ) return false;
            if(!TextUtils.equals(this.digest,awemeStatistics.digest)) return false;
            return Objects.equals(this.aid,awemeStatistics.aid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, boxing each long, so equal objects get equal
        // hashes.
        return Objects.hash(this.aid, this.commentCount, this.diggCount, this.playCount,this.shareCount,this.collectCount,this.forwardCount,this.downloadCount,this.digest);
    }
}
