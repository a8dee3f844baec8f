/*
 * Status of a mix as three int codes (collected, status and viewed-in-mix), decoded from JSON or
 * protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class MixStatusStruct implements Serializable {
    public static final ProtoAdapter<MixStatusStruct> ADAPTER = new ProtobufMixStatusStructV2Adapter();

    @SerializedName("is_collected")
    int isCollected;

    @SerializedName("status")
    int status;

    /**
     * Private, unlike the other two fields; Gson still fills it by reflection.
     */
    @SerializedName("viewed_in_mix")
    private int viewedInMix;
}
