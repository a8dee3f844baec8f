/*
 * Read from JSON by its keys and coded as protobuf through ADAPTER, whose five tags mirror the
 * five fields; the getters only return them.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * One selectable bit rate of a video: its rate in bit/s, the quality gear and where it plays.
 */
public class BitRate implements Serializable {

    /** Protobuf form: gear_name 1, quality_type 2, bit_rate 3, play_addr 4, is_bytevc1 5. */
    public static final ProtoAdapter<BitRate> ADAPTER = new ProtobufFieldsAdapter<>(BitRate.class,
            1, "gearName", ProtoAdapter.STRING,
            2, "qualityType", ProtoAdapter.INT32,
            3, "bitRate", ProtoAdapter.INT32,
            4, "playAddr", UrlModel.ADAPTER,
            5, "isBytevc1", ProtoAdapter.INT32);

    @SerializedName("gear_name")
    public String gearName;
    @SerializedName("quality_type")
    public int qualityType;
    @SerializedName("bit_rate")
    public int bitRate;
    /**
     * A nested UrlModel, coded in protobuf by UrlModel.ADAPTER rather than by a scalar type.
     */
    @SerializedName("play_addr")
    public UrlModel playAddr;
    /**
     * An int flag here, unlike PlayAddr's boolean under the same JSON key, so a BitRate keeps it
     * as INT32 tag 5.
     */
    @SerializedName("is_bytevc1")
    public int isBytevc1;

    public String getGearName() {
        return gearName;
    }

    public int getQualityType() {
        return qualityType;
    }

    public int getBitRate() {
        return bitRate;
    }

    public UrlModel getPlayAddr() {
        return playAddr;
    }

    public int getIsBytevc1() {
        return isBytevc1;
    }
}
