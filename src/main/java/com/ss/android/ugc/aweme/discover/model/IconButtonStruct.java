/*
 * Describes an icon button by its action string, icon image and text, read by Gson from JSON or
 * through the Wire protobuf adapter in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class IconButtonStruct implements Serializable {
    public static final ProtoAdapter<IconButtonStruct> ADAPTER = new ProtobufIconButtonStructV2Adapter();
    @SerializedName("action")
    String action;
    @SerializedName("icon")
    UrlModel icon;
    @SerializedName("text")
    String text;
}
