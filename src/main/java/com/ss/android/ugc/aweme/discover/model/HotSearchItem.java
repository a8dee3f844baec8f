/*
 * Carries one hot-search word together with the data used to show it, rank it and follow it. Gson
 * fills it through the SerializedName keys, and the separate adapter class fills it from protobuf.
 * Several Java names differ from their keys, so go by the annotation when tracing a JSON field.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * One word of a hot-search list (HotSearchFeedCell): the word shown, the word searched for when
 * it's tapped, its heat and rank, and the words related to it. Read from JSON by the
 * SerializedName keys and from protobuf by ADAPTER.
 */
public class HotSearchItem implements Serializable {

    public static final ProtoAdapter<HotSearchItem> ADAPTER = new ProtobufHotSearchWordStructV2Adapter();

    @SerializedName("word")
    String word;
    @SerializedName("label")
    int label;
    @SerializedName("hot_value")
    long hotValue;
    /**
     * Read from search_word and kept separate from the displayed word above.
     */
    @SerializedName("search_word")
    String realSearchWord;
    @SerializedName("challenge_id")
    String challengeId;
    @SerializedName("word_cover")
    UrlModel urlModel;
    @SerializedName("ad_data")
    AdTrackInfo adData;
    @SerializedName("position")
    int position;
    @SerializedName("video_count")
    int videoCount;
    /**
     * The group_id key lands in id, not in a field named after the key.
     */
    @SerializedName("group_id")
    String id;
    @SerializedName("top_aweme_id")
    String topAwemeId;
    @SerializedName("can_extend_detail")
    boolean canExtendDetail;
    @SerializedName("schema")
    String schema;
    @SerializedName("word_type")
    int wordType;
    @SerializedName("room_count")
    int roomCount;
    @SerializedName("sentence_id")
    String sentenceId;
    @SerializedName("customer_label")
    String customerLable;
    @SerializedName("event_time")
    long eventTime;
    /**
     * The same type is nested here, so each related word can hold related words of its own.
     */
    @SerializedName("related_words")
    List<HotSearchItem> relatedWordsFromServer;
    @SerializedName("hot_word_guide_info")
    HotWordGuideInfoStruct hotWordGuideInfo;
    @SerializedName("view_count")
    long viewCount;
}
