/*
 * Holds a disclaimer's title and content, read by Gson from JSON keys or through the Wire protobuf
 * adapter kept in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.utils.ReplaceLineEndAdapter;

import java.io.Serializable;

public class DisclaimerStruct implements Serializable {
    public static final ProtoAdapter<DisclaimerStruct> ADAPTER = new ProtobufDisclaimerStructV2Adapter();
    /**
     * Content goes through its own Gson adapter rather than the default string reading, while
     * title uses the default.
     */
    @SerializedName("content")
    @JsonAdapter(ReplaceLineEndAdapter.class)
    String content;
    @SerializedName("title")
    String title;
}
