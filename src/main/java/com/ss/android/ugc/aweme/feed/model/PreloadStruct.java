/*
 * Preload values for the comment and profile sides: for each, an int flag plus a median time, a
 * pro value and a threshold as doubles, with a separate model_v2 int.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class PreloadStruct implements Serializable {

    public static final ProtoAdapter<PreloadStruct> ADAPTER = new ProtobufPreloadStructV2Adapter();
    /**
     * Defaults to -1, so an instance built by its no-arg constructor keeps -1 when the JSON key is
     * absent, not the 0 a bare int would give.
     */
    @SerializedName("comment")
    public int comment = -1;

    @SerializedName("comment_median_time")
    public double commentMedianTime;

    @SerializedName("comment_pro")
    public double commentPro;

    @SerializedName("comment_thres")
    public double commentThres;

    @SerializedName("model_v2")
    public int modelV2;

    /**
     * Same -1 default as comment, applied to the profile side.
     */
    @SerializedName("profile")
    public int profile = -1;

    @SerializedName("profile_median_time")
    public double profileMedianTime;

    @SerializedName("profile_pro")
    public double profilePro;

    @SerializedName("profile_thres")
    public double profileThres;
}
