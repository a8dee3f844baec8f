/*
 * Relation label with an int type code, a list of related users and an extra block, read from JSON
 * or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory;

import java.io.Serializable;
import java.util.List;

public class RelationLabelStruct implements Serializable {
    public static final ProtoAdapter<RelationLabelStruct> ADAPTER = new ProtobufRelationLabelStructV2Adapter();

    /**
     * Gson reads extra through StringJsonAdapterFactory rather than as a plain nested object; its
     * fields start as empty strings.
     */
    @JsonAdapter(StringJsonAdapterFactory.class)
    @SerializedName("extra")
    RelationLabelExtra extra;

    /**
     * Starts at 0, so the boxed type is not null when the key is missing.
     */
    @SerializedName("type")
    Integer type = 0;

    @SerializedName("user_list")
    List<RelativeUserStruct> userList;
}
