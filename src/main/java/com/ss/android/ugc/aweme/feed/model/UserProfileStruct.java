/*
 * Holds one double, the head model score, decoded from JSON by Gson or from protobuf through
 * ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class UserProfileStruct implements Serializable {
    public static final ProtoAdapter<UserProfileStruct> ADAPTER = new ProtobufUserProfileStructV2Adapter();

    @SerializedName("head_model_score")
    double headModelScore;
}
