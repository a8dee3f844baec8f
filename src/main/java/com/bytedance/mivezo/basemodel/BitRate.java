package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * One selectable bit rate of a video: its rate in bit/s, the quality gear and where it plays.
 */
public class BitRate implements Serializable {

    @SerializedName("gear_name")
    public String gearName;
    @SerializedName("quality_type")
    public int qualityType;
    @SerializedName("bit_rate")
    public int bitRate;
    @SerializedName("play_addr")
    public UrlModel playAddr;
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
