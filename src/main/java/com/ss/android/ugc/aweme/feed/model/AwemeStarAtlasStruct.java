/*
 * Holds a StarAtlasLinkStruct, a log-extra string and an integer review status, read from JSON or
 * through ADAPTER. reviewStatus is 0 and the two references are null when their keys are absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AwemeStarAtlasStruct implements Serializable {
    public static final ProtoAdapter<AwemeStarAtlasStruct> ADAPTER = new ProtobufAwemeStarAtlasStructV2Adapter();

    @SerializedName("link_info")
    StarAtlasLinkStruct linkInfo;
    @SerializedName("log_extra")
    String logExtra;
    @SerializedName("review_status")
    int reviewStatus;
}
