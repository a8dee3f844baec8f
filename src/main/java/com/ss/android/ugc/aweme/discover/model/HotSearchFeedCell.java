/*
 * Models a hot search feed cell holding several lists of HotSearchItem entries (words, trending
 * and recommended), an active time, share info, a trending description and a billboard schema.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.share.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class HotSearchFeedCell implements Serializable
{
    /**
     * The Wire protobuf adapter in ADAPTER is a second way to build this cell, besides Gson
     * reading the JSON keys.
     */
    public static final ProtoAdapter<HotSearchFeedCell> ADAPTER = new ProtobufHotSearchDataFeedCellStructV2Adapter();

    @SerializedName("word_list")
    List<HotSearchItem> wordList;

    @SerializedName("active_time")
    String activeTime;

    @SerializedName("share_info")
    ShareInfo shareInfo;

    @SerializedName("trending_desc")
    private String trendingDesc;

    /**
     * Trending, recommended and word lists all share the HotSearchItem type, and they differ only
     * by their JSON key.
     */
    @SerializedName("trending_list")
    private List<HotSearchItem> trendingList;

    /**
     * Only shareInfo has an accessor here, so the other fields are reached through serialization
     * alone.
     */
    public ShareInfo getShareInfo ()
    {
        return this.shareInfo;
    }

    @SerializedName("recommend_list")
    private List<HotSearchItem> recommendList;

    @SerializedName("billboard_schema")
    private String billboardSchema;

}
