/*
 * Pairs a relation text key with a long recommend type, read from JSON or through ADAPTER.
 * recommendType is 0 and relationTextKey is null when absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class RelationRecommendStruct implements Serializable {
    public static final ProtoAdapter<RelationRecommendStruct> ADAPTER = new ProtobufRelationRecommendStructV2Adapter();

    @SerializedName("relation_text_key")
    String relationTextKey;
    @SerializedName("recommend_type")
    long recommendType;
}
