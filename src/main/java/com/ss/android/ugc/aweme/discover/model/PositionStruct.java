/*
 * Marks a span by begin and end int offsets, read by Gson from JSON or through the Wire protobuf
 * adapter in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class PositionStruct implements Serializable {
    public static final ProtoAdapter<PositionStruct> ADAPTER = new ProtobufPositionStructV2Adapter();
    @SerializedName("begin")
    int begin;
    @SerializedName("end")
    int end;
}
