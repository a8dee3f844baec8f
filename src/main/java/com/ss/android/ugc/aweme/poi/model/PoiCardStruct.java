package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * Card model. It is protobuf-encoded through ADAPTER and mapped from JSON through its keys.
 */
public class PoiCardStruct implements Serializable {

    public static final ProtoAdapter<PoiCardStruct> ADAPTER = new ProtobufPoiCardStructV2Adapter();

    /**
     * Primitive int, so a missing is_show reads as 0 after either JSON or protobuf decoding.
     */
    @SerializedName("is_show")
    int isShow;

    @SerializedName("url")
    String url;
}
