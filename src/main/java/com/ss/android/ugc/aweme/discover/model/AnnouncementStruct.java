/*
 * Holds an announcement's title and body, read by Gson from the JSON keys shown or by the Wire
 * protobuf adapter in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AnnouncementStruct implements Serializable {

    public static final ProtoAdapter<AnnouncementStruct> ADAPTER = new ProtobufAnnouncementStructV2Adapter();
    @SerializedName("body")
    String body;
    @SerializedName("title")
    String title;
}
