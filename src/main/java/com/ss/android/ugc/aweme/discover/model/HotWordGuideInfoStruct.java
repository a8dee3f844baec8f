/*
 * Holds a hot word guide's title, content and URL, read by Gson from JSON keys or through the Wire
 * protobuf adapter in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class HotWordGuideInfoStruct implements Serializable {
    public static final ProtoAdapter<HotWordGuideInfoStruct> ADAPTER = new ProtobufHotWordGuideInfoStructV2Adapter();
    @SerializedName("content")
    String content;
    @SerializedName("title")
    String title;
    @SerializedName("url")
    UrlModel url;
}
