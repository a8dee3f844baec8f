/*
 * Final holder that bundles an AwemeRawAd with a NationalTaskLinkStruct. Each is read from its
 * JSON key or through ADAPTER and stays null when absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public final class AwemeNationalTaskStruct implements Serializable {
    public static final ProtoAdapter<AwemeNationalTaskStruct> ADAPTER = new ProtobufAwemeNationalTaskStructV2Adapter();

    @SerializedName("live_appointment")
    AwemeRawAd liveAppointment;

    @SerializedName("link_info")
    NationalTaskLinkStruct linkInfo;
}
